/*
 * EasyAdapter over AMap search Tip entries whose createView builds a new MapAdpView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import com.amap.api.services.help.Tip;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.MapAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MapLocationAdp extends EasyAdapter<Tip> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new MapAdpView();
    }
}
