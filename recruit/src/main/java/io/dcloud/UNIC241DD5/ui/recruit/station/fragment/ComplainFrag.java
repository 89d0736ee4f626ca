/*
 * Wraps ComplainView in a fragment and passes it three string ids (the demand id, userID and
 * demandUserID) as arguments set at construction.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.ComplainView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class ComplainFrag extends ThatBaseFragment {

    /**
     * The first parameter is stored under "demandId", not "id" as in sibling fragments, so
     * ComplainView must use that key.
     */
    public static ComplainFrag newInstance(String id, String userID, String demandUserID) {
        Bundle args = new Bundle();
        args.putString("demandId", id);
        args.putString("userID", userID);
        args.putString("demandUserID", demandUserID);
        ComplainFrag complainFrag = new ComplainFrag();
        complainFrag.setArguments(args);
        return complainFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return ComplainView.class;
    }
}
