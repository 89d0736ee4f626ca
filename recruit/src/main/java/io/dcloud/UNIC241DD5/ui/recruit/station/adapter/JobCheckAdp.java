/*
 * EasyAdapter over WelfLevelModel items whose createView builds a new JobCheckAdpView on each
 * call, ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.JobCheckAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobCheckAdp extends EasyAdapter<WelfLevelModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new JobCheckAdpView();
    }
}
