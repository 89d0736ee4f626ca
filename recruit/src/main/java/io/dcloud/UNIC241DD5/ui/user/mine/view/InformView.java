/*
 * Shows the notification setting screen, which holds one switch. Its state is stored under the
 * "mine_inform" key of MMKVUtils.getUser(), and it defaults to on when nothing has been saved yet.
 * Each toggle writes the new value at once, so the screen needs no save step.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

public class InformView extends BaseView<SettingPre> {

    SwitchCompat compat;

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_inform;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(),savedInstanceState,0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_setting2));

        compat=getView(R.id.inform_switch);
        compat.setChecked(MMKVUtils.getUser().getBoolean("mine_inform",true));
        compat.setOnCheckedChangeListener((v, isChecked)-> {
            MMKVUtils.getUser().putBoolean("mine_inform", isChecked);
        });
    }
}
