/*
 * Hosts JobBeforeView in a fragment whose only argument is a demand id stored under the key "id".
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.JobBeforeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobBeforeFrag extends ThatBaseFragment {

    /**
     * Setting the bundle right after construction, before the fragment is added, keeps the id
     * available when Android recreates the fragment.
     */
    public static JobBeforeFrag newInstance(String demandId) {
        Bundle args = new Bundle();
        args.putString("id", demandId);
        JobBeforeFrag recruitInfoFrag = new JobBeforeFrag();
        recruitInfoFrag.setArguments(args);
        return recruitInfoFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return JobBeforeView.class;
    }
}
