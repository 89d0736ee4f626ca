/*
 * Shows an unpaid order with a countdown and its payment, cancel, contact and copy actions.
 * lazyData asks PayPre.oderInfo for the order named by "oderId". setInfo stores the model, builds
 * the password dialog and starts a one-second countdown refresh. Coin payment goes payQwb →
 * presenter.payQwb → payResult. Other channels go payOther → presenter.payMoneyZfb or payMoneyWx →
 * pay, which hands off to OtherLoginPayUtils. Both paths end on PayResultFrag and mark the order
 * list for refresh when one is present. onDetach stops the timer and the payment helper.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.utils.ClipUtils;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.RxTimerUtil;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PasswordDialog;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PayDialog;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PayResultFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineOderView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

public class PayWaitView extends BaseView<PayPre> implements IPayView {
    ImageView img;
    TextView time1;
    TextView time2;
    TextView time3;

    TextView title;
    TextView sub;
    TextView money;
    TextView tv1;
    TextView tv2;
    TextView tv3;

    private String oderId;
    /**
     * This is null until setInfo runs. payOther, onClick and the dialog-based methods depend on it
     * or on passwordDialog.
     */
    OderModel oderModel;

    PasswordDialog passwordDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_wait_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        oderId = savedInstanceState.getString("oderId", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.pay_wait));

        img = (ImageView) getView(R.id.wait_pay_iv);
        time1 = (TextView) getView(R.id.wait_pay_time1);
        time2 = (TextView) getView(R.id.wait_pay_time2);
        time3 = (TextView) getView(R.id.wait_pay_time3);

        title = (TextView) getView(R.id.wait_pay_title);
        sub = (TextView) getView(R.id.wait_pay_sub);
        money = (TextView) getView(R.id.wait_pay_money);
        tv1 = (TextView) getView(R.id.wait_pay_tv1);
        tv2 = (TextView) getView(R.id.wait_pay_tv2);
        tv3 = (TextView) getView(R.id.wait_pay_tv3);

        setOnClickListener(this, R.id.wait_pay_ok, R.id.wait_pay_cancel, R.id.wait_pay_conn, R.id.wait_pay_copy);

    }

    @Override
    public void requestData() {
        presenter.oderInfo(oderId);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setInfo(OderModel oderModel) {
        this.oderModel = oderModel;

        // Built once per setInfo call with the total amount and order id. payResult and
        // showPasswordDialog reuse this instance.
        passwordDialog = PasswordDialog.newInstance(oderModel.getTotalAmount(), 5,oderId);

        // The first call fills the countdown at once, so it is not blank for the first second.
        // After that, the interval recomputes it every 1000 ms from the same expire time.
        setTime(oderModel.getExpireTime());
        RxTimerUtil.interval(1000, t -> {
            setTime(oderModel.getExpireTime());
        });

        GlideUtil.loadRectImage(mActivity, oderModel.getImageUrl(), img, 2f);
        title.setText(oderModel.getItemName());
        sub.setText(TimeUtil.getTimeYYYYMMDDHHMMSS(oderModel.getCreateTime()));
        money.setText(oderModel.getTotalAmount() + "");

        tv1.setText("订单编号：" + oderModel.getOrderNumber());
        tv2.setText("下单时间：" + TimeUtil.getTimeYYYYMMDDHHMMSS(oderModel.getPlaceOrderTime()));

    }

    private void setTime(long time) {
        // The text is split on commas, and its first three parts go to the three time fields. For
        // example, "a,b,c" sets time1 to a, time2 to b and time3 to c. An empty result leaves the
        // previous values on screen.
        String tt = TimeUtil.getTimeDiff(time);
        if (!TextUtils.isEmpty(tt)) {
            String[] ts = tt.split(",");
            time1.setText(ts[0]);
            time2.setText(ts[1]);
            time3.setText(ts[2]);
        }
    }

    @Override
    public void payResult(boolean success) {
        if (success){
            // as in closeOder: the order list is there only when the page was opened from it
            if (activityView(IMineOderView.class) != null) activityView(IMineOderView.class).setViewRefresh(true);
            activityView(IAcBaseView.class).replaceFragmentNoBack(PayResultFrag.newInstance(true,oderId));
        }else {
            // A failed coin payment reopens the same password dialog so the user can try again.
            passwordDialog.show(mActivity.getSupportFragmentManager(),"passwordDialog");
        }
    }

    @Override
    public void payQwb(String password) {
        // The dialog is closed before the request, so payResult can show it again on failure.
        passwordDialog.dismiss();
        presenter.payQwb(oderId,password);
    }

    @Override
    public void showPasswordDialog() {
        passwordDialog.show(mActivity.getSupportFragmentManager(),"passwordDialog");
    }

    @Override
    public void payOther(int type) {
        // Type 1 selects payMoneyZfb, and any other value selects payMoneyWx. Both use the order
        // number, not oderId.
        if (type==1){
            presenter.payMoneyZfb(oderModel.getOrderNumber());
        }else {
            presenter.payMoneyWx(oderModel.getOrderNumber());
        }
    }

    @Override
    public void pay(int type, OderPayModel model) {
        // One callback serves both channels and forwards the reported outcome to PayResultFrag. It
        // replaces this page, and it refreshes the order list only when that view exists.
        OtherLoginPayUtils.PayResult re = success -> {
            if (activityView(IMineOderView.class) != null) activityView(IMineOderView.class).setViewRefresh(true);
            activityView(IAcBaseView.class).replaceFragmentNoBack(PayResultFrag.newInstance(success,oderId));
        };
        if (type==1){
            OtherLoginPayUtils.getInstance().payZfb(mActivity,model,re);
        }else {
            OtherLoginPayUtils.getInstance().payWx(mActivity,model,re);
        }

    }

    @Override
    public void closeOder(boolean success) {
        ToastUtils.show(mActivity,"订单已取消");
        // The order list exists only when this page was opened from it, so the refresh is
        // conditional. The toast and the pop run regardless of the success flag.
        IMineOderView v =  activityView(IMineOderView.class);
        if (v!=null){
            v.setViewRefresh(true);
        }
        popBackView();
    }

    @Override
    public void onClick(View view) {
        // Pay, cancel and copy need the order, which may not have loaded yet.
        if (oderModel == null && view.getId() != R.id.wait_pay_conn) return;
        switch (view.getId()) {
            case R.id.wait_pay_ok:
                // The dialog gets payAmount, while the screen shows totalAmount.
                PayDialog.newInstance(oderModel.getPayAmount(),2)
                        .show(fragment.getChildFragmentManager(), "payDialog");
                break;
            case R.id.wait_pay_cancel:
                // The order is cancelled only after the user confirms. closeOder then handles the
                // result.
                TextDialog.newInstance("是否关闭订单")
                        .setOk(v -> {
                            presenter.cancelOder(oderModel.getId());
                        })
                        .show(fragment.getChildFragmentManager(), "textDialog");

                break;
            case R.id.wait_pay_conn:
                PhoneUtils.callPhone(mActivity, "0000-0000000");
                break;
            case R.id.wait_pay_copy:
                // Copies the order number, not the internal order id.
                ClipUtils.copyClip(mActivity, oderModel.getOrderNumber());
                ToastUtils.show(mActivity, "已经复制到剪切板");
                break;
        }
    }

    @Override
    public void onDetach() {
        // Calls RxTimerUtil.cancel, the counterpart of the interval started in setInfo. It also
        // tells OtherLoginPayUtils that this view is going away.
        RxTimerUtil.cancel();
        OtherLoginPayUtils.getInstance().onDeath();
    }
}
