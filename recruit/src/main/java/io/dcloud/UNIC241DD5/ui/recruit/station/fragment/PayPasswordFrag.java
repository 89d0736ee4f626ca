/*
 * Hosts PayPasswordView and gives it an integer password state and an SMS code string through its
 * arguments.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.PayPasswordView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class PayPasswordFrag extends ThatBaseFragment {

    /**
     * PayPasswordView must read "passwordState" and "smsCode"; a null smsCode is stored as given,
     * with no check here.
     */
    public static PayPasswordFrag newInstance(int passwordState, String smsCode) {
        Bundle args = new Bundle();
        args.putInt("passwordState", passwordState);
        args.putString("smsCode", smsCode);
        PayPasswordFrag payPasswordFrag = new PayPasswordFrag();
        payPasswordFrag.setArguments(args);
        return payPasswordFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return PayPasswordView.class;
    }
}
