/*
 * Fragment for MineOderView, built through newInstance so that the order type travels in its
 * arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.MineOderView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MineOderFrag extends ThatBaseFragment {

    /**
     * The key is spelled oderType, and anything reading these arguments must use that exact
     * spelling.
     */
    public static MineOderFrag newInstance(int oderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("oderType", oderType);
        MineOderFrag frag = new MineOderFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MineOderView.class;
    }
}
