/*
 * Picks one of three result views from the integer "signType" argument, which either factory
 * stores. Both factories also store an id, a store id and a message string, and the longer one
 * adds a phone value. The base fragment asks getViewClass for the view, so the choice is fixed by
 * the arguments given at creation.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.RecruitInfoView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.SignFailedView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.SignSuccessView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobSignResultFrag extends ThatBaseFragment {

    /**
     * The ok value later selects the view; reportCode is stored under "id" and the list string
     * under "message".
     */
    public static JobSignResultFrag newInstance(int ok, String reportCode, String storeID, String list) {
        Bundle args = new Bundle();
        args.putInt("signType", ok);
        args.putString("id", reportCode);
        args.putString("storeId", storeID);
        args.putString("message", list);
        JobSignResultFrag jobSignResultFrag = new JobSignResultFrag();
        jobSignResultFrag.setArguments(args);
        return jobSignResultFrag;
    }

    public static JobSignResultFrag newInstance(int ok, String reportCode, String storeID, String list, String phone) {
        Bundle args = new Bundle();
        args.putInt("signType", ok);
        args.putString("id", reportCode);
        args.putString("storeId", storeID);
        args.putString("message", list);
        // The phone value is stored under this literal key, so any reader must use the identical
        // string.
        args.putString("0592-5993225", phone);

        JobSignResultFrag jobSignResultFrag = new JobSignResultFrag();
        jobSignResultFrag.setArguments(args);
        return jobSignResultFrag;
    }


    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // getArguments() is used without a null check, so the fragment must come from a factory.
        // For example, signType 2 or -1 reaches default and shows SignFailedView, 0 shows
        // RecruitInfoView and 1 shows SignSuccessView.
        int signType = getArguments().getInt("signType");
        switch (signType) {
            case 0:
                return RecruitInfoView.class;
            case 1:
                return SignSuccessView.class;
            default:
                return SignFailedView.class;

        }
    }
}
