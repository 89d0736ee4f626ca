/*
 * Hosts MoneyCashView and passes it an available amount as a float stored under the key "money".
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.MoneyCashView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MoneyCashFrag extends ThatBaseFragment {

    /**
     * The amount is kept as a float, so the view must read it with getFloat("money"); an absent
     * key reads as 0f.
     */
    public static MoneyCashFrag newInstance(float ableCash) {
        Bundle args = new Bundle();
        args.putFloat("money", ableCash);
        MoneyCashFrag moneyCashFrag = new MoneyCashFrag();
        moneyCashFrag.setArguments(args);
        return moneyCashFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MoneyCashView.class;
    }
}
