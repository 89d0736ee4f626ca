/*
 * Binds MenuSetting entries to list rows, always through RMineAdpView. Unlike the job adapters it
 * does not implement LoadMoreModule.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.RMineAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class RMineAdp extends EasyAdapter<MenuSetting> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new RMineAdpView();
    }

}
