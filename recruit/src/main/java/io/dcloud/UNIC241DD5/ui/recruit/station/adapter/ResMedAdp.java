/*
 * EasyAdapter over ResumeModel.MedalJsonListBean items whose createView builds a new ResMedView on
 * each call, ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.ResMedView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class ResMedAdp extends EasyAdapter<ResumeModel.MedalJsonListBean> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new ResMedView();
    }
}
