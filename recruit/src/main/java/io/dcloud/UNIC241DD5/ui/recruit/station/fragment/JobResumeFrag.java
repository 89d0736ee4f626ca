/*
 * Hosts JobResumeView in a fragment whose single argument is an id string stored under the key
 * "id".
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobResumeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobResumeFrag extends ThatBaseFragment {

    /**
     * The id travels in the bundle rather than a field because Android rebuilds fragments through
     * the no-argument constructor.
     */
    public static JobResumeFrag newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        JobResumeFrag jobResumeFrag = new JobResumeFrag();
        jobResumeFrag.setArguments(args);
        return jobResumeFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return JobResumeView.class;
    }
}
