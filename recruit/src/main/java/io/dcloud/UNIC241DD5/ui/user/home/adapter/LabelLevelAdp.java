/*
 * Adapter for WelfLevelModel items rendered as LabelLevelView rows; JobFilterAdp holds the same
 * type with JobFilterAdpView.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.LabelLevelView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class LabelLevelAdp extends EasyAdapter<WelfLevelModel> {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new LabelLevelView();
    }
}
