/*
 * Fragment for MoneyListView, built through newInstance so that a fragType integer travels in its
 * arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.MoneyListView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MoneyListFrag extends ThatBaseFragment {

    /**
     * Stores fragType under the key fragType, so one view class can be told apart per instance by
     * this value.
     */
    public static MoneyListFrag newInstance(int fragType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragType", fragType);
        MoneyListFrag frag = new MoneyListFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MoneyListView.class;
    }
}
