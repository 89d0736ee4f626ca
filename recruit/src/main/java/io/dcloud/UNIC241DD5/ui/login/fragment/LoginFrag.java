/*
 * Fragment whose only job is to name LoginView as the view class for its base fragment.
 */
package io.dcloud.UNIC241DD5.ui.login.fragment;

import io.dcloud.UNIC241DD5.ui.login.view.LoginView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class LoginFrag extends ThatBaseFragment {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return LoginView.class;
    }
}
