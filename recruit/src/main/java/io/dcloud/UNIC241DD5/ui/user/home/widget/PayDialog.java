/*
 * A bottom-anchored payment dialog that shows a price, fetches the user's coin balance and lets
 * the user pick one of three payment options. Price and source type travel in the argument bundle
 * built by newInstance, and createView reads them back. The selected option index in last is
 * shared by changeBg and the pay button. Option 0 is checked against the fetched balance and opens
 * a password dialog on the host view picked by type. Options 1 and 2 call payOther on that host
 * and close the dialog.
 */
package io.dcloud.UNIC241DD5.ui.user.home.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.DimenTransitionUtil;
import com.eldalix.base.utils.SFormatUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IVideoDetailsView;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.QwbFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayView;

public class PayDialog extends BaseDialog {
    public static final String PRICE = "price";//课程价格
    public static final String TYPE = "type";//页面来源

    /**
     * Index i holds the option view for selection index i, and both last and changeBg index into
     * it, so it must keep one slot per pay option id.
     */
    LinearLayoutCompat[] layouts = new LinearLayoutCompat[3];//支付方式控件

    TextView price, money, noMoney;//价格控件和可用余额控件
    /**
     * Selected option, 0 to 2, reset to 0 in createView so each new view starts on the first
     * option.
     */
    private int last = 0;//选中状态
    private float priceNumber;//价格
    /**
     * Stays 0 until the wallet request succeeds, so choosing option 0 with any positive price
     * before then takes the insufficient-balance branch.
     */
    private float mQwb;//用户所拥有的钱

    /**
     * 0 routes to IDetailsView, 1 to IVideoDetailsView and 2 to IPayView; with any other value the
     * pay button only dismisses, and only for options 1 and 2.
     */
    private int type;

    /**
     * createView calls getArguments() directly, so the dialog must be built through this factory
     * for both values to be present.
     */
    public static PayDialog newInstance(float price, int type) {
        Bundle bundle = new Bundle();
        bundle.putFloat(PRICE, price);
        bundle.putInt(TYPE, type);
        PayDialog dialog = new PayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        last = 0;
        setGravity(Gravity.BOTTOM);
        priceNumber = getArguments().getFloat(PRICE);
        type = getArguments().getInt(TYPE);
        price = (TextView) getView(R.id.dialog_tv_price);
        price.setText(SFormatUtils.decimal2(priceNumber) + "元");
        money = (TextView) getView(R.id.dialog_tv_money);
        noMoney = (TextView) getView(R.id.dialog_tv_no_money);
        layouts[0] = (LinearLayoutCompat) getView(R.id.dialog_ctv_pay1);
        layouts[1] = (LinearLayoutCompat) getView(R.id.dialog_ctv_pay2);
        layouts[2] = (LinearLayoutCompat) getView(R.id.dialog_ctv_pay3);
        addViewListener(R.id.dialog_tv_pay, R.id.dialog_tv_xy, R.id.dialog_ctv_pay3, R.id.dialog_ctv_pay1, R.id.dialog_ctv_pay2, R.id.dialog_tv_up);
        // The balance is re-fetched each time the view is created, with the observer tied to the
        // dialog's lifecycle; a failure is ignored, leaving mQwb and the hint unchanged.
        ServiceManger.getInstance().getUserService().wallet().subscribe(new HttpObserver<WalletModel>(getLifecycle()) {
            @Override
            protected void success(WalletModel walletModel) {
                mQwb = walletModel.getAndroidCoin();
                if (null != money)
                    money.setText("齐物币:   " + SFormatUtils.decimal2(walletModel.getAndroidCoin()));
                // The hint is only ever made visible here and is never hidden again.
                if (priceNumber > walletModel.getAndroidCoin()) {
                    noMoney.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void failed(HttpThrowable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_ctv_pay1:
                changeBg(0);
                break;
            case R.id.dialog_ctv_pay2:
                changeBg(1);
                break;
            case R.id.dialog_ctv_pay3:
                changeBg(2);
                break;
            case R.id.dialog_tv_up:
                dismiss();
                // Dismisses first, then asks the host activity to show the top-up fragment.
                activityView(IAcBaseView.class).replaceFragment(new QwbFrag());
                break;
            case R.id.dialog_tv_pay:
                // The balance guard applies only to option 0: price 30 with balance 20 shows the
                // toast and closes.
                if (last == 0 && mQwb < priceNumber) {
                    ToastUtils.show(getContext(), "余额不足请先充值");
                    dismiss();
                    return;
                }
                // The option 0 branch does not dismiss, so the dialog stays open behind the
                // password dialog.
                if (last == 0) {
                    if (type == 0) {
                        activityView(IDetailsView.class).showPasswordDialog();
                    } else if (type == 1) {
                        activityView(IVideoDetailsView.class).showPasswordDialog();
                    } else if (type == 2) {
                        activityView(IPayView.class).showPasswordDialog();
                    }
                } else {
                    if (type == 0) {
                        // Maps the option index to the payOther code: option 1 sends 2 and option
                        // 2 sends 1.
                        activityView(IDetailsView.class).payOther(last == 1 ? 2 : 1);
                    } else if (type == 1) {
                        activityView(IVideoDetailsView.class).payOther(last == 1 ? 2 : 1);
                    } else if (type == 2) {
                        activityView(IPayView.class).payOther(last == 1 ? 2 : 1);
                    }
                    dismiss();
                }
                break;
        }
    }

    private void changeBg(int p) {
        // Without this return, picking the current option would style it as selected and then
        // overwrite it as unselected.
        if (p == last) return;
        layouts[p].setElevation(0);
        layouts[p].setBackgroundResource(R.drawable.shape_pay_selector);
        layouts[last].setElevation(DimenTransitionUtil.dp2px(getContext(), 2));
        layouts[last].setBackgroundResource(R.drawable.shape_pay);
        last = p;
    }

    public int getLast() {
        return last;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }


}
