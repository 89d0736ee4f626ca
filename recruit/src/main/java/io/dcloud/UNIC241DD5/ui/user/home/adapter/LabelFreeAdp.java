/*
 * Adapter for CheckLabelSetting items from the configs model package, building one LabelFreeView
 * per row and ignoring viewType.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.LabelFreeView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class LabelFreeAdp extends EasyAdapter<CheckLabelSetting> {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new LabelFreeView();
    }
}
