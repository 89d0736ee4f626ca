/*
 * Activity-level view for the login screen; it always starts on a new LoginFrag and ignores the
 * bundle passed to nowFragment.
 */
package io.dcloud.UNIC241DD5.ui.login.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.base.view.ActivityBaseView;
import io.dcloud.UNIC241DD5.ui.login.fragment.LoginFrag;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;

public class LoginAcView extends ActivityBaseView<LoginPre> {

    @Override
    protected Fragment nowFragment(Bundle bundle) {
        return new LoginFrag();
    }
}
