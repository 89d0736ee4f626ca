/*
 * EasyAdapter over LevelTwoModel items whose createView builds a new LabelAdpView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.LabelAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobLabelAdp extends EasyAdapter<LevelTwoModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new LabelAdpView();
    }
}
