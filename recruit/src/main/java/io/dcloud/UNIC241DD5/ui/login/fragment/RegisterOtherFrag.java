/*
 * Fragment for finishing registration after a QQ or WeChat sign-in, built through newInstance so
 * that the third-party profile and the login type reach RegisterOtherView in its arguments.
 */
package io.dcloud.UNIC241DD5.ui.login.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.ui.login.view.RegisterOtherView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RegisterOtherFrag extends ThatBaseFragment {
    /**
     * Stores the profile as a Parcelable and the type as an int under fixed keys; LoginPhoneView
     * passes 1 for WeChat and 2 for QQ.
     */
    public static RegisterOtherFrag newInstance(QqWxModel qqWxModel, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("QqWxModel", qqWxModel);
        bundle.putInt("loginType", type);
        RegisterOtherFrag fragment = new RegisterOtherFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RegisterOtherView.class;
    }
}
