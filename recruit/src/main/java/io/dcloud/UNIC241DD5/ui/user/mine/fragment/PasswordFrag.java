/*
 * Fragment for PasswordView, built through newInstance so that an SMS code string travels in its
 * arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.PasswordView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class PasswordFrag extends ThatBaseFragment {

    /**
     * Keeps the code exactly as given under the key smsCode; a null code is stored as null.
     */
    public static PasswordFrag newInstance(String smsCode) {
        Bundle bundle = new Bundle();
        bundle.putString("smsCode", smsCode);
        PasswordFrag frag = new PasswordFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return PasswordView.class;
    }
}
