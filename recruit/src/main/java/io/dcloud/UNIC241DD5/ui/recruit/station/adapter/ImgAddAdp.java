/*
 * EasyAdapter over picked LocalMedia entries whose createView builds a new ImgAdpView on each
 * call, ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.ImgAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class ImgAddAdp extends EasyAdapter<LocalMedia> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new ImgAdpView();
    }
}
