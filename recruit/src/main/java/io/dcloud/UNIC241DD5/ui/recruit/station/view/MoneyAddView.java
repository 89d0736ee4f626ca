/*
 * Wallet top-up page that shows the current balance, takes an amount and a payment method, and
 * starts the payment. lazyData asks the presenter for the wallet, whose balance arrives in
 * setMoney. Tapping the add button parses the amount and calls payMoneyWx or payMoneyZfb according
 * to the checked radio button. setOderData then starts the matching payment through
 * OtherLoginPayUtils with a callback. On success the callback reloads the balance, refreshes every
 * open activity and pops this view, and onDetach calls onDeath on the pay helper.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyAddView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

/*
 * 充值页面
 * */
public class MoneyAddView extends BaseView<PayPre> implements IMoneyAddView {

    EditText editText;
    TextView money;
    RadioGroup radioGroup;

    @Override
    public void initView(Bundle bundle) {
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setTitle("");

        money = (TextView) getView(R.id.money_tv);
        editText = (EditText) getView(R.id.money_add_edit);
        radioGroup = (RadioGroup) getView(R.id.money_add_rg);

        setOnClickListener(this, R.id.money_tv_add);
    }

    @Override
    public void requestData() {
        presenter.walletAdd();
    }

    @Override
    public void lazyData(Bundle bundle) {
        requestData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.money_tv_add) {
            // An empty field and text that is not a valid number give the same prompt and stop
            // here.
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtils.show(mActivity, "请输入要充值的金额");
                return;
            }
            Float amount;
            try {
                // Text such as "12.5" becomes 12.5f, while text such as "abc" throws and is caught
                // below.
                amount = new Float(editText.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show(mActivity, "请输入要充值的金额");
                return;
            }
            // If neither radio button is checked, the switch matches no case and no payment
            // starts.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_1://wx
                        presenter.payMoneyWx(amount);
                    break;
                case R.id.rb_2://zfb
                        presenter.payMoneyZfb(amount);
                    break;
            }
        }
    }

    @Override
    public void setOderData(int type, OderPayModel oderModel) {
        // The callback is built for each order and acts only on a true result; a false result
        // changes nothing on the page.
        OtherLoginPayUtils.PayResult result = new OtherLoginPayUtils.PayResult() {
            @Override
            public void setResult(boolean success) {
                if (success) {//刷新余额
                    requestData();
                    ToastUtils.show(mActivity, "充值成功");
                    // If the app returns no activity list, the view pops without refreshing
                    // anything; otherwise each activity gets allFresh before the pop, with the raw
                    // list cast to ThatBaseActivity.
                    List list = App.getApp().getAllActivity();
                    if (list == null) {
                        popBackView();
                        return;
                    }
                    for (ThatBaseActivity baseActivity : (List<ThatBaseActivity>) list) {
                        baseActivity.allFresh();
                    }
                    popBackView();
                }
            }
        };
        // Type 1 runs payZfb and type 2 runs payWx; any other type starts no payment.
        switch (type) {
            case 1://zfb
                OtherLoginPayUtils.getInstance().payZfb(mActivity, oderModel, result);
                break;
            case 2://wx
                OtherLoginPayUtils.getInstance().payWx(mActivity, oderModel, result);
                break;
        }
    }

    @Override
    public void setMoney(WalletModel data) {
        // The balance is shown as-is through string concatenation, without any formatting.
        money.setText(data.getBalance() + "");
    }

    @Override
    public void onDetach() {
        OtherLoginPayUtils.getInstance().onDeath();
        super.onDetach();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rmine_money_add;
    }
}
