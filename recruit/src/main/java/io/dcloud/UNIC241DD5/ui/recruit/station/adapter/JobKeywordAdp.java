/*
 * EasyAdapter over WelfLevelModel items whose createView builds a new KeywordAdpView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.KeywordAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobKeywordAdp extends EasyAdapter<WelfLevelModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new KeywordAdpView();
    }
}
