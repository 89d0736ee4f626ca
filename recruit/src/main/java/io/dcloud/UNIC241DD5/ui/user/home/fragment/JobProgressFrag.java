/*
 * Fragment shell for JobProgressView; newInstance stores the two ids in its arguments.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.JobProgressView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class JobProgressFrag extends ThatBaseFragment {
    public static JobProgressFrag newInstance(String employedId, String storeId) {
        Bundle bundle = new Bundle();
        // The employed id is stored under the key "id", not "employedId", so readers must use "id"
        // and "storeId".
        bundle.putString("id", employedId);
        bundle.putString("storeId", storeId);
        JobProgressFrag frag = new JobProgressFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return JobProgressView.class;
    }
}
