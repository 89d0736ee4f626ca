/*
 * Lays out menu entries in a four-column grid through NavigationAdp, with no click handling set
 * here. setAdapter has to run before setData, which replaces the adapter's list.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.rv;

import androidx.recyclerview.widget.GridLayoutManager;

import io.dcloud.UNIC241DD5.base.adp.RvListView;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.NavigationAdp;

import java.util.List;

public class HomeNavView extends RvListView<MenuSetting> {
    private NavigationAdp adp;

    @Override
    protected void setAdapter() {
        adp = new NavigationAdp();
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv.setAdapter(adp);
    }

    @Override
    public void setData(List<MenuSetting> data) {
        adp.setList(data);
    }
}
