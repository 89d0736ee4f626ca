/*
 * Adapter for WelfLevelModel items that builds a JobFilterAdpView for each row; LabelLevelAdp
 * shows the same model type with a different view.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.JobFilterAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobFilterAdp extends EasyAdapter<WelfLevelModel> {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new JobFilterAdpView();
    }
}
