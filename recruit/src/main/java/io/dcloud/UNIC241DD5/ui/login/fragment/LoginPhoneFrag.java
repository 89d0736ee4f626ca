/*
 * Fragment that names LoginPhoneView, the phone login screen with password or SMS code, as its
 * view class.
 */
package io.dcloud.UNIC241DD5.ui.login.fragment;

import io.dcloud.UNIC241DD5.ui.login.view.LoginPhoneView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class LoginPhoneFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return LoginPhoneView.class;
    }

}
