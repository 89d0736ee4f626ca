/*
 * Renders MenuSetting entries with NavigationHomeAdpView, so it shares its item type with MineAdp
 * but draws a different row.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.NavigationHomeAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class NavigationAdp extends EasyAdapter<MenuSetting> {
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new NavigationHomeAdpView();
    }
}
