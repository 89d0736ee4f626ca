/*
 * Lets the user set a password, sending it together with an SMS code taken from the view's bundle.
 * Input is limited to hex characters. The OK button checks that at least six were entered before
 * PasswordView calls SettingPre.updatePassword. The presenter reports back through setPassword,
 * which closes the activity only on success.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.weiget.CSEditText;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPasswordView;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;

public class PasswordView extends BaseView<SettingPre> implements IPasswordView {
    CSEditText editText;

    String code;

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle carries this view's arguments and must not be null. A missing "smsCode" key
        // makes code an empty string, which is still sent with the update.
        code = savedInstanceState.getString("smsCode", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");

        editText = (CSEditText) getView(R.id.password_edit);
        // Only the digits 0–9 and the letters a–f and A–F can be typed.
        editText.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefABCDEF"));
        setOnClickListener(this, R.id.password_ok);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.password_ok) {
            // For example, "abc12" has length 5, so it produces the toast and no request is sent.
            // Six or more characters go through.
            if (TextUtils.isEmpty(editText.getEditText().getText()) || editText.getEditText().length() < 6) {
                ToastUtils.show(mActivity, "请至少输入6位密码");
                return;
            }
            presenter.updatePassword(editText.getEditText().getText().toString(), code);
        }
    }

    @Override
    public void setPassword(boolean success) {
        // On failure nothing happens here, and the user stays on the screen.
        if (success) {
            ToastUtils.show(mActivity, "设置密码成功");
            mActivity.finish();
        }
    }
}
