/*
 * Fragment for PayWaitView, built through newInstance so that the order id travels in its
 * arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.PayWaitView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class PayWaitFrag extends ThatBaseFragment {

    /**
     * Stores the order id under oderId, which is the same key spelling PayResultFrag uses for it.
     */
    public static PayWaitFrag newInstance(String oderId) {
        Bundle bundle = new Bundle();
        bundle.putString("oderId", oderId);
        PayWaitFrag frag = new PayWaitFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return PayWaitView.class;
    }
}
