/*
 * Withdrawal screen: it shows the balance, lets the user choose an account type in a radio group,
 * and offers the withdraw button only when the balance is at least 10. The first balance comes
 * from the bundle given to initView, and setMoney replaces it on each reload. A tap on the
 * withdraw button opens CashMoneyDialog, cash() then opens a PasswordDialog, and passwordCash()
 * sends the password, amount and type to PayPre. cashSuccess reloads the balance and flags the
 * wallet screen for a refresh.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyCardFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCashView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyView;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.CashMoneyDialog;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PasswordDialog;

/**
 * Describe: 提现
 */
public class MoneyCashView extends BaseView<PayPre> implements IMoneyCashView {
    /**
     * hint and noMoney explain a balance that is too low; tx is the withdraw button, shown only at
     * 10 or more.
     */
    TextView   tx, noMoney, hint, moneyTv;
    RadioGroup radioGroup;
    float money;

    @Override
    public void initView(Bundle savedInstanceState) {
        money = savedInstanceState.getFloat("money", 0);
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        presenter.getView(ITitleView.class).setRightText("我的工资卡");
        tx = getView(R.id.money_tv_cash);
        noMoney = getView(R.id.money_no_hint);
        hint = getView(R.id.money_tv_cash_no);
        moneyTv = getView(R.id.money_tv);
        radioGroup = getView(R.id.money_cash_rg);
        moneyTv.setText(money + "");
        // Below 10 the views keep their layout visibility, since only the case of 10 or more is
        // switched here; setMoney later sets both cases.
        if (money >= 10) {
            hint.setVisibility(View.GONE);
            noMoney.setVisibility(View.GONE);
            tx.setVisibility(View.VISIBLE);
        }
        setOnClickListener(this, R.id.money_tv_cash, R.id.tv_title_right);
    }

    @Override
    public void requestData() {
        presenter.walletCash();
    }

    @Override
    public void setMoney(WalletModel model) {
        // The money field, which feeds CashMoneyDialog, follows the reloaded balance, and the cash
        // button and hints follow it too.
        money = model.getBalance();
        moneyTv.setText(money + "");
        boolean canCash = money >= 10;
        hint.setVisibility(canCash ? View.GONE : View.VISIBLE);
        noMoney.setVisibility(canCash ? View.GONE : View.VISIBLE);
        tx.setVisibility(canCash ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_tv_cash:
                // The radio choice maps to a type code: rb_1 gives 2 and any other choice gives 1.
                // passwordCash uses the same mapping.
                CashMoneyDialog.newInstance(radioGroup.getCheckedRadioButtonId() == R.id.rb_1 ? 2: 1, money)
                        .show(fragment.getChildFragmentManager(), "cashDialog");
                break;
            case R.id.tv_title_right:
                activityView(IAcBaseView.class).replaceFragment(new MoneyCardFrag());
                break;
        }
    }

    @Override
    public void cash(float m) {
        // Opens password entry for the amount m.
        PasswordDialog.newInstance(m, 4, "")
                .show(fragment.getChildFragmentManager(), "passwordDialog");
    }

    @Override
    public void passwordCash(DialogFragment fragment, String s, float m) {
        // The password dialog closes and a loading dialog shows before the request; cashSuccess or
        // failed removes the loader.
        fragment.dismiss();
        showLoadingDialog();
        // The type is read again at submit time, so a radio change made after the dialog opened
        // still counts.
        int type = radioGroup.getCheckedRadioButtonId() == R.id.rb_1
                ? 2: 1;
        presenter.cashMoney(s, m, type);
    }

    @Override
    public void cashSuccess(boolean success) {
        dismissLoadingDialog();
        if (success){
            // After success the balance is reloaded here, and the wallet screen in the same
            // activity, if present, is told to refresh.
            requestData();
            IMoneyView view = activityView(IMoneyView.class);
            if (view != null) view.setViewRefresh(true);
        }
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // On an HTTP error only the loader is removed, because the password dialog was already
        // dismissed.
        dismissLoadingDialog();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rmine_money_cash;
    }
}
