/*
 * Takes a six-digit pay password twice and submits it. The passwordState and smsCode read in
 * initView decide the request. State 0 calls setPasswordFirst with only the password, and any
 * other state calls setPassword with the password and the stored code. setPassword is the
 * callback: on success it shows a toast and pops back.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.weiget.CSEditText;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPasswordView;

/**
 * Describe: 设置支付密码
 */
public class PayPasswordView extends BaseView<PayPre> implements IPasswordView {
    /**
     * The SMS code from the arguments; it is empty when absent and is sent as it stands for a
     * non-zero state.
     */
    String     code;
    CSEditText editText, editText2;
    private int    state;

    @Override
    public void initView(Bundle savedInstanceState) {
        state = savedInstanceState.getInt("passwordState", 0);
        code = savedInstanceState.getString("smsCode", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        editText = getView(R.id.password_edit);
        editText2 = getView(R.id.password_edit2);
        setOnClickListener(this, R.id.password_ok);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.password_ok) {
            // An empty entry, or one not exactly six characters long, is rejected before the match
            // check; "12345", for example, fails here with the length message.
            if (TextUtils.isEmpty(editText.getEditText().getText()) || editText.getEditText().length() != 6) {
                ToastUtils.show(mActivity, "请输入6位密码");
                return;
            }
            // The two fields must match exactly as strings.
            if (!editText.getEditText().getText().toString().equals(editText2.getEditText().getText().toString())) {
                ToastUtils.show(mActivity, "密码不一致");
                return;
            }
            if (state == 0)
                presenter.setPasswordFirst(editText.getEditText().getText().toString());
            else
                presenter.setPassword(editText.getEditText().getText().toString(), code);
        }
    }

    @Override
    public void setPassword(boolean success) {
        // On failure the entered values stay in place for another try.
        if (success) {
            ToastUtils.show(mActivity, "设置密码成功");
            popBackView();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_pay_password;
    }
}
