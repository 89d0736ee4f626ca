/*
 * Fragment shell for EvaluateView; newInstance puts the given job info into the arguments as a
 * Parcelable under "jobInfo".
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.model.JobInfoModel;
import io.dcloud.UNIC241DD5.ui.user.home.view.EvaluateView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class EvaluateFrag extends ThatBaseFragment {
    public static EvaluateFrag newInstance(JobInfoModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("jobInfo", model);
        EvaluateFrag frag = new EvaluateFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return EvaluateView.class;
    }
}
