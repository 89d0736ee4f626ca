/*
 * Hosts JobSuccessView and passes it a code string under the key "id" through the arguments
 * bundle.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobSuccessView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobSuccessFrag extends ThatBaseFragment {

    /**
     * The code parameter is stored as "id", the same key the other job fragments use for their
     * identifiers.
     */
    public static JobSuccessFrag newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("id", code);
        JobSuccessFrag publishJobFrag = new JobSuccessFrag();
        publishJobFrag.setArguments(args);
        return publishJobFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return JobSuccessView.class;
    }
}
