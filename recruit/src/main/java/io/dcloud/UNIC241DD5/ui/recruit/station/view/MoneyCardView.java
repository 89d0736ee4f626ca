/*
 * Shows the user's Alipay and WeChat payout accounts and lets them bind or unbind each one.
 * requestData asks PayPre for the cash info; it runs from lazyData and again after a successful
 * bind or unbind. setCards redraws both sections and records each binding state. onClick reads
 * those states, so taps on the bind rows do nothing until the first setCards call has arrived.
 * Unbinding first shows a confirmation dialog, and only then calls PayPre.unBindUser with 1 for
 * Alipay or 2 for WeChat.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.model.recruit.CashInfoModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyBindZfbFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCardView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

/**
 * Describe: 工资卡
 */
public class MoneyCardView extends BaseView<PayPre> implements IMoneyCardView {
    /**
     * The zfb* views show the bound Alipay account and the wx* views the WeChat one; bind* are the
     * add prompts and remove* the unbind buttons.
     */
    TextView zfbLabel, zfbName, zfbPhone, wxLabel, wxName, bindZfb, bindWx, removeZfb, removeWx;
    /**
     * Each group shows or hides, as a unit, the account details of one payout type.
     */
    Group   zfb, wx;
    private int wxState  = -1;//-1未知1已绑定2未绑定
    private int zfbState = -1;//-1未知1未绑定2已绑定

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_money_card));
        zfbLabel = getView(R.id.money_card_sm1);
        zfbName = getView(R.id.money_card_sm2);
        zfbPhone = getView(R.id.money_card_sm3);
        wxLabel = getView(R.id.money_card_sm4);
        wxName = getView(R.id.money_card_sm5);
        bindZfb = getView(R.id.money_card_label2);
        bindWx = getView(R.id.money_card_label4);
        removeZfb = getView(R.id.money_card_remove1);
        removeWx = getView(R.id.money_card_remove2);
        zfb = getView(R.id.money_card_group1);
        wx = getView(R.id.money_card_group2);
        // The container rows cl1 and cl2 take bind taps, while remove1 and remove2 open the unbind
        // confirmation; every tap is routed to onClick.
        setOnClickListener(this, R.id.money_card_cl1, R.id.money_card_cl2, R.id.money_card_remove1, R.id.money_card_remove2);
    }

    @Override
    public void requestData() {
        // The answer arrives through setCards, so after a bind or unbind this call redraws the
        // screen from the server's data.
        presenter.userCashInfo();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setCards(CashInfoModel model) {
        // If Alipay is bound, the bind prompt is hidden and the name and account are shown;
        // zfbState 2 makes onClick ignore taps on this row.
        if (model.isAliState()){
            zfbState = 2;
            removeZfb.setVisibility(View.VISIBLE);
            bindZfb.setVisibility(View.GONE);
            zfb.setVisibility(View.VISIBLE);
            zfbName.setText(model.getAli().getName());
            zfbPhone.setText(model.getAli().getAccount());
        }else {
            // If Alipay is not bound, only the bind prompt shows, and zfbState 1 lets a tap on the
            // row open MoneyBindZfbFrag.
            bindZfb.setVisibility(View.VISIBLE);
            removeZfb.setVisibility(View.GONE);
            zfb.setVisibility(View.GONE);
            zfbState = 1;
        }
        // WeChat uses the opposite coding from Alipay, 1 when bound and 2 when not, and shows only
        // a name, no account.
        if (model.isWxState()){
            wxState = 1;
            removeWx.setVisibility(View.VISIBLE);
            wx.setVisibility(View.VISIBLE);
            bindWx.setVisibility(View.GONE);
            wxName.setText(model.getWx().getName());
        }else {
            // State 2 makes a tap on the WeChat row start the WeChat login.
            wxState = 2;
            bindWx.setVisibility(View.VISIBLE);
            removeWx.setVisibility(View.GONE);
            wx.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWxResult(boolean success) {
        // A failed bind shows nothing here and keeps the current cards.
        if (success){
            ToastUtils.show(mActivity, "绑定微信成功");
            requestData();
        }
    }

    @Override
    public void unbindResult(boolean success) {
        if (success){
            ToastUtils.show(mActivity, "解绑成功");
            requestData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.money_card_cl1:
                // -1 means setCards has not run yet, so the tap is ignored; a bound Alipay account
                // (state 2) also passes through without any action.
                if (zfbState == -1) return;
                if (zfbState == 1)
                    activityView(IAcBaseView.class).replaceFragment(new MoneyBindZfbFrag());
                break;
            case R.id.money_card_cl2:
                if (wxState == -1) return;
                // The WeChat login result supplies the nickname and unionid that the presenter
                // sends to bind the account; the outcome comes back through bindWxResult.
                if (wxState == 2){
                    OtherLoginPayUtils.getInstance().wxLogin(mActivity, model -> {
                        presenter.bindWxbUser(model.getNickname(), model.getUnionid());
                    });
                }
                break;
            case R.id.money_card_remove1:
                TextDialog.newInstance("确定要删除绑定的支付宝？")
                        .setListener(view1 -> {
                            // Only the dialog's OK button triggers unbinding; 1 selects Alipay in
                            // unBindUser.
                            if (view1.getId() == R.id.dialog_tv_ok){
                                presenter.unBindUser(1);
                            }
                        })
                        .show(fragment.getChildFragmentManager(), "" +
                                "textDialog");
                break;
            case R.id.money_card_remove2:
                TextDialog.newInstance("确定要删除绑定的微信？")
                        .setListener(view1 -> {
                            // 2 selects WeChat in unBindUser; the result returns through
                            // unbindResult.
                            if (view1.getId() == R.id.dialog_tv_ok)
                                presenter.unBindUser(2);
                        })
                        .show(fragment.getChildFragmentManager(), "" +
                                "textDialog");
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_money_cards;
    }
}
