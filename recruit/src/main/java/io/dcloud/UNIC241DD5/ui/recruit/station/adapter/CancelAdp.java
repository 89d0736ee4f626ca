/*
 * EasyAdapter over CancelModel items whose createView builds a new CancelAdpView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.CancelModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.CancelAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class CancelAdp extends EasyAdapter<CancelModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new CancelAdpView();
    }
}
