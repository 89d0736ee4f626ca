/*
 * Shows the wallet screen: a title bar with an add icon and a list built from the shared
 * MineConfigs.MINE_MONEY items. lazyData fills the list and then asks PayPre for wallet data. The
 * presenter answers through setMoney, which writes the coin and balance figures into that shared
 * list and redraws it. If no pay password is set, setMoney also offers a path to PayPasswordFrag.
 * Tapping a row or the title icon opens the matching fragment or menu dialog.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PayPasswordFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.SettingAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.QwbFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingSmsFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMoneyView;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.MoneyMenuDialog;

public class MoneyView extends BaseView<PayPre> implements IMoneyView {
    RecyclerView recyclerView;
    ImageView menu;

    SettingAdp settingAdp;

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rv_nerver;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        // This runs after addSubView, which supplies the TitleView that this lookup reaches.
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_img5));
        presenter.getView(ITitleView.class).setRightImg(R.mipmap.ic_add_black);

        recyclerView = (RecyclerView) getView(R.id.setting_rv);
        menu = (ImageView) getView(R.id.iv_title_right);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        settingAdp = new SettingAdp();
        recyclerView.setAdapter(settingAdp);

        setOnClickListener(this, R.id.iv_title_right);

        // Rows are matched by their MenuSetting id, not by position, so reordering MINE_MONEY
        // keeps the targets. Ids other than 17 and 18 do nothing.
        settingAdp.setOnItemClickListener((adapter, view, position) -> {
            MenuSetting m = settingAdp.getData().get(position);
            switch (m.getId()){
                case 17://骑卫币
                    activityView(IAcBaseView.class).replaceFragment(new QwbFrag());
                    break;
                case 18://余额
                    activityView(IAcBaseView.class).replaceFragment(new MoneyFrag());
                    break;
            }
        });
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The adapter shows the static config list before the wallet request returns. Entries
        // still hold whatever content an earlier setMoney left in them.
        settingAdp.setList(MineConfigs.MINE_MONEY);
        requestData();
    }

    @Override
    public void requestData() {
        presenter.wallet();
    }

    @Override
    public void setMoney(WalletModel m) {
        // Item 0 gets the coin count and item 1 the balance with a ￥ prefix. MINE_MONEY is a
        // static field, so these values stay after this view is gone.
        MineConfigs.MINE_MONEY.get(0).setContent(m.getAndroidCoin() + "");
        MineConfigs.MINE_MONEY.get(1).setContent("￥" + m.getBalance());
        settingAdp.notifyDataSetChanged();

        if (m.getPayPasswordState() == 0) {//无支付密码
            // The prompt waits 500 ms. Its OK button opens PayPasswordFrag with the same state
            // value, which is 0 in this branch.
            RxTimerUtil.timer(500L,t->{
                TextDialog.newInstance("首次使用钱包，需设置支付密码")
                        .setOk(v->activityView(IAcBaseView.class).replaceFragment(PayPasswordFrag.newInstance(m.getPayPasswordState(), null)))
                        .show(fragment.getChildFragmentManager(), "textDialog");
            });
        }
    }

    @Override
    public void resetPass() {
        // Opens SettingSmsFrag with argument 1. The caller of resetPass is outside this file.
        activityView(IAcBaseView.class).replaceFragment(SettingSmsFrag.newInstance(1));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_right) {
            new MoneyMenuDialog()
                    .setGravity(Gravity.BOTTOM | Gravity.LEFT)
                    .setAnchor(menu,32,0)
                    .show(fragment.getChildFragmentManager(),"menuDialog");
        }
    }
}
