/*
 * Adapter for JobProgressModel.LogListBean entries that creates a JobProgressAdpView for every row
 * regardless of viewType.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.JobProgressAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobProAdp extends EasyAdapter<JobProgressModel.LogListBean> {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new JobProgressAdpView();
    }
}
