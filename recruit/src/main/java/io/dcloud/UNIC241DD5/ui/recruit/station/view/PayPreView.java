/*
 * Payment preview for a job order: it loads the amount, commission and balance from PayPre, then
 * lets the user pay from the balance after entering the pay password. initView reads the order id
 * and salary amount, and requestData sends them. setPayPreview fills the text views, records the
 * order id and price, and builds the PasswordDialog. payQwb then passes the entered password and
 * order number to payOder. payResult either closes the dialog, refreshes the home view in
 * MainActivity and finishes, or clears the typed password.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.recruit.PayModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyAddFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPayPreView;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PasswordDialog;

public class PayPreView extends BaseView<PayPre> implements IPayPreView {
    /**
     * id is the key sent for the preview; oderId is the job order id from the reply and goes to
     * the password dialog.
     */
    private String       id, oderId;
    private float        salaryAmount;
    /**
     * price stays 0 until setPayPreview runs, and the pay button uses that to detect missing data.
     */
    private float        price;
    TextView             t1, t2, t3, t4, t5, t6, t7, t8;
    /**
     * Created only in setPayPreview, so it is null until a preview arrives.
     */
    PasswordDialog password;

    @Override
    public void initView(Bundle savedInstanceState) {
        id = savedInstanceState.getString("id", "");
        salaryAmount = savedInstanceState.getFloat("payMoney", 0);
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.pay));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);
        t1 = getView(R.id.wait_pay_tv1);
        t2 = getView(R.id.wait_pay_tv2);
        t3 = getView(R.id.wait_pay_tv3);
        t4 = getView(R.id.wait_pay_tv4);
        t5 = getView(R.id.wait_pay_tv5);
        t6 = getView(R.id.wait_pay_tv6);
        t7 = getView(R.id.wait_pay_tv7);
        t8 = getView(R.id.wait_pay_tv8);
        setOnClickListener(this, R.id.wait_pay_c1, R.id.wait_pay_tv8);
    }

    @Override
    public void requestData() {
        // salaryAmount is sent as text, so 150.0f becomes "150.0".
        presenter.getPayPreview(id, salaryAmount + "");
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setPayPreview(PayModel model) {
        oderId = model.getJobOrderId();
        price = model.getPayAmount();
        t1.setText(model.getOrderNumber());
        t2.setText(model.getJobTitle());
        t4.setText(model.getPayAmount() + "元");
        t5.setText(model.getCommissionRateText());
        t6.setText(model.getBalance() + "");
        // t7 shows when the balance is below the pay amount, for example 80 < 100; INVISIBLE keeps
        // its space otherwise. onClick later reads this visibility as the balance check.
        if (model.getBalance() < model.getPayAmount())
            t7.setVisibility(View.VISIBLE);
        else t7.setVisibility(View.INVISIBLE);
        t8.setText("立即支付" + model.getPayAmount() + "元");
        // A new dialog is built for each preview and carries the price and order id.
        password = PasswordDialog.newInstance(price, 3, oderId);
    }

    @Override
    public void payQwb(String s, String orderNo) {
        // The loader stays until payResult dismisses it.
        showLoadingDialog();
        presenter.payOder(orderNo, s);
    }

    @Override
    public void payResult(boolean s) {
        dismissLoadingDialog();
        // On failure the dialog stays open and only its typed password is cleared.
        if (s) {
            password.dismiss();
            // The home view in MainActivity, if it is alive, is told to reload everything before
            // this activity finishes.
            IRHomeView view = otherActivityView(MainActivity.class, IRHomeView.class);
            if (view != null) view.needAllRefresh();
            ToastUtils.show(mActivity, "支付成功");
            mActivity.finish();
        }else password.cleanPassword();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wait_pay_c1:
                activityView(IAcBaseView.class).replaceFragment(new MoneyAddFrag());
                break;
            case R.id.wait_pay_tv8:
                // A price of zero or less means no valid preview arrived, so the screen is left
                // instead of opening the dialog.
                if (price <= 0) {
                    ToastUtils.show(mActivity, "数据异常,请重试");
                    popBackView();
                    return;
                }
                // This relies on the t7 visibility set in setPayPreview, so no password dialog
                // opens while funds are short.
                if (t7.getVisibility() == View.VISIBLE){
                    ToastUtils.show(mActivity, "余额不足请充值");
                    return;
                }
                password.show(fragment.getChildFragmentManager(), "passwordDialog");
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_wait_pay_preview;
    }
}
