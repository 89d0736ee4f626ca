/*
 * Wallet screen: it shows the balance and links to the top-up, withdrawal and transaction-detail
 * screens. requestData, run by lazyData, asks PayPre for the wallet. setMoney stores the balance,
 * which the withdrawal screen then gets through MoneyCashFrag.newInstance. If the wallet reports
 * that no pay password is set, the screen shows a toast and, after a short delay, opens the
 * password setup screen.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyAddFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyCashFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PayPasswordFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyView;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyListFrag;

/**
 * 钱包
 */
public class MoneyVIew extends BaseView<PayPre> implements IMoneyView {
    TextView textView;
    /**
     * Holds the last balance from setMoney; it stays 0 until the first reply, so a withdraw tap
     * before then passes 0.
     */
    float    money;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        presenter.getView(ITitleView.class).setRightText("明细");
        textView = getView(R.id.money_tv);
        setOnClickListener(this, R.id.money_tv_cash, R.id.money_tv_add, R.id.tv_title_right);
    }

    @Override
    public void requestData() {
        presenter.wallet();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_tv_add:
                activityView(IAcBaseView.class).replaceFragment(new MoneyAddFrag());
                break;
            case R.id.money_tv_cash:
                activityView(IAcBaseView.class).replaceFragment(MoneyCashFrag.newInstance(money));
                break;
            case R.id.tv_title_right:
                activityView(IAcBaseView.class).replaceFragment(MoneyListFrag.newInstance(2));
                break;
        }
    }

    @Override
    public void setMoney(WalletModel model) {
        money = model.getBalance();
        textView.setText(money + "");
        // Only state 0 forces setup, and the switch happens 500 ms after the toast. The 0 is
        // passed on, and PayPasswordView treats a passwordState of 0 as first-time setup, so the
        // null code is not sent.
        if (model.getPayPasswordState() == 0) {
            ToastUtils.show(mActivity, "请先设置支付密码");
            RxTimerUtil.timer(500L,
                    mils -> activityView(IAcBaseView.class).replaceFragment(PayPasswordFrag.newInstance(model.getPayPasswordState(), null))
            );
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rmine_money;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
