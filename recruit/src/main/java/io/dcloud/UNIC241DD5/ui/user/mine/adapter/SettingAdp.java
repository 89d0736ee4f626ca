/*
 * Adapter for MenuSetting rows: createView ignores viewType and returns a new SettingAdpView,
 * which lays each entry out according to its id.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.SettingAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class SettingAdp extends EasyAdapter<MenuSetting>{
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new SettingAdpView();
    }
}
