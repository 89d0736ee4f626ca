/*
 * Renders MenuSetting entries as MineAdpView rows, creating one new view per holder regardless of
 * view type.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.MineAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MineAdp extends EasyAdapter<MenuSetting> {
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new MineAdpView();
    }
}
