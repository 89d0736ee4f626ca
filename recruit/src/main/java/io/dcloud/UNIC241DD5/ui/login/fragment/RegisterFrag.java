/*
 * Fragment that names RegisterView as its view class; LoginPhoneView swaps it in when the register
 * button is tapped.
 */
package io.dcloud.UNIC241DD5.ui.login.fragment;

import io.dcloud.UNIC241DD5.ui.login.view.RegisterView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RegisterFrag extends ThatBaseFragment {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RegisterView.class;
    }
}
