/*
 * Hosts JobPreView and passes it a demand id, a store id and an integer state, all through the
 * arguments bundle.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobPreView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobPreFrag extends ThatBaseFragment {

    /**
     * The signupState parameter is stored under "jobType", not "signupState", and the store id
     * under "storeId"; JobPreView must read those keys.
     */
    public static JobPreFrag newInstance(String demandId, int signupState, String storeID) {
        Bundle args = new Bundle();
        args.putString("id", demandId);
        args.putString("storeId", storeID);
        args.putInt("jobType", signupState);
        JobPreFrag recruitInfoFrag = new JobPreFrag();
        recruitInfoFrag.setArguments(args);
        return recruitInfoFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return JobPreView.class;
    }
}
