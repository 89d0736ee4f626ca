/*
 * Serves several job-publishing screens from one fragment class. The integer "jobType" argument,
 * set by the factory, decides which view the base fragment builds through getViewClass.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobDepictView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobPositionView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobTitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.PositionMapView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.PubJobS1View;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.PubJobS2View;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class PublishJobFrag extends ThatBaseFragment {

    /**
     * jobType is the only argument and is read again in getViewClass to pick the screen.
     */
    public static PublishJobFrag newInstance(int jobType) {
        Bundle args = new Bundle();
        args.putInt("jobType", jobType);
        PublishJobFrag publishJobFrag = new PublishJobFrag();
        publishJobFrag.setArguments(args);
        return publishJobFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // A missing key reads as 0 because of the default, but getArguments() itself must be
        // non-null. For example, 3 shows JobPositionView and 5 shows PubJobS2View, while 0, 6 or
        // any negative value falls to PubJobS1View.
        int jobType = getArguments().getInt("jobType", 0);
        switch (jobType) {
            case 1:
                return JobTitleView.class;
            case 2:
                return JobDepictView.class;
            case 3:
                return JobPositionView.class;
            case 4:
                return PositionMapView.class;
            case 5:
                return PubJobS2View.class;
            default:
                return PubJobS1View.class;
        }
    }
}
