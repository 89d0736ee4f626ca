/*
 * Fragment for MineJobView, built through newInstance so that the job type travels in its
 * arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.MineJobView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MineJobFrag extends ThatBaseFragment {

    /**
     * Stores jobType under the key jobType, and anything reading the arguments must use that exact
     * key.
     */
    public static MineJobFrag newInstance(int jobType) {
        Bundle bundle = new Bundle();
        bundle.putInt("jobType", jobType);
        MineJobFrag frag = new MineJobFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MineJobView.class;
    }
}
