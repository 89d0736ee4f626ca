/*
 * Builds a fragment that shows CancelView, handing it a list of strings and an integer signup
 * state through the arguments bundle, which the view reads back by the same keys.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.CancelView;

import java.util.ArrayList;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class CancelFrag extends ThatBaseFragment {

    /**
     * Arguments are attached before the fragment is returned, so they survive recreation;
     * CancelView must read "signupState" and "cancelList" exactly as spelled here.
     */
    public static CancelFrag newInstance(ArrayList<String> list, int signupState) {
        Bundle args = new Bundle();
        args.putInt("signupState", signupState);
        args.putStringArrayList("cancelList", list);
        CancelFrag cancelFrag = new CancelFrag();
        cancelFrag.setArguments(args);
        return cancelFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return CancelView.class;
    }
}
