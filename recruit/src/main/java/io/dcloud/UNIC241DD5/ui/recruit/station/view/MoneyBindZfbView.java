/*
 * Takes a name and an account number, validates them on trimmed text, and sends them to the
 * presenter's bindZfbUser to bind an Alipay account. The presenter reports the outcome through
 * bindResult. On success, this view shows a toast, asks the IMoneyCardView on the host activity to
 * reload its data, and then pops itself.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IBindZfbView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCardView;

/*
 * 绑定支付宝页面
 * */
public class MoneyBindZfbView extends BaseView<PayPre> implements IBindZfbView {

    /**
     * name holds the account holder's name and user holds the account. Both are read only in
     * onClick.
     */
    EditText name;
    EditText user;

    @Override
    public void initView(Bundle bundle) {
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.bind_zfb));

        name = (EditText) getView(R.id.bind_zfb_et1);
        user = (EditText) getView(R.id.bind_zfb_et2);

        setOnClickListener(this, R.id.password_ok);
    }

    @Override
    public void bindResult(boolean success) {
        // On failure the screen stays open with the input kept.
        if (success) {
            ToastUtils.show(mActivity, "绑定支付宝成功");
            // The card view reloads before this view leaves the stack.
            activityView(IMoneyCardView.class).requestData();
            popBackView();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.password_ok) {
            // Emptiness is checked on the trimmed text, the same values that are sent. A field of only
            // spaces is treated as empty.
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                ToastUtils.show(mActivity, "姓名不能为空");
                return;
            }
            // The account is checked only after the name passes, so when both fields are empty
            // only the name message appears.
            if (TextUtils.isEmpty(user.getText().toString().trim())) {
                ToastUtils.show(mActivity, "账号不能为空");
                return;
            }
            // The outcome comes back through bindResult, not from this call.
            presenter.bindZfbUser(name.getText().toString().trim(), user.getText().toString().trim());
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_money_bind_zfb;
    }
}
