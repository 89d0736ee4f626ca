/*
 * Fragment that picks a payment success view or a payment failure view from the payResult flag set
 * by newInstance.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.PayFailedView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.PaySuccessView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class PayResultFrag extends ThatBaseFragment {

    /**
     * Packs the outcome flag under payResult and the order id under oderId, and both are read from
     * the same Bundle.
     */
    public static PayResultFrag newInstance(boolean payResult, String oderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("payResult", payResult);
        bundle.putString("oderId", oderId);
        PayResultFrag frag = new PayResultFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // The arguments must be set, as newInstance does, before the view class is requested; true
        // or a missing key gives PaySuccessView, and false gives PayFailedView.
        boolean payResult = getArguments().getBoolean("payResult", true);
        return payResult ? PaySuccessView.class : PayFailedView.class;
    }
}
