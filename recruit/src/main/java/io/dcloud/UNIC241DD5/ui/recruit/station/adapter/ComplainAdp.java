/*
 * EasyAdapter over IdModel items whose createView builds a new ComplainAdpView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.ComplainAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class ComplainAdp extends EasyAdapter<IdModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new ComplainAdpView();
    }
}
