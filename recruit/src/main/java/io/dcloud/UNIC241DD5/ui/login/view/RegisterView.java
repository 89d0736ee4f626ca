/*
 * Phone registration screen that collects a phone number, an SMS code and a password entered
 * twice. The get-code button asks LoginPre for a code, and the confirm button validates every
 * field before calling the three-argument loginSms. LoginPre reports back through smsCode, which
 * locks the button for a countdown when sending succeeds, and through register, which marks the
 * matching mine view on MainActivity for refresh and closes the activity. The only state kept
 * between calls is the countdown and the bound widgets.
 */
package io.dcloud.UNIC241DD5.ui.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.iface.IRegisterView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMineView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;

import pers.nchz.thatmvp.view.IThatBaseView;

public class RegisterView extends BaseView<LoginPre> implements IRegisterView {

    EditText phone;
    EditText code;
    CheckedTextView getSms;
    EditText password;
    EditText rePassword;

    /**
     * Countdown value shared by smsCode and its timer callback; it starts at 59 and is lowered on
     * every display.
     */
    private int codeTimeDown;

    @Override
    public void initView(Bundle savedInstanceState) {
        // All five fields are bound together, and no arguments are read, so this view needs
        // nothing from the caller.
        phone = getView(R.id.login_phone);
        code = getView(R.id.login_sms);
        getSms = getView(R.id.login_get_sms);
        password = getView(R.id.login_password);
        rePassword = getView(R.id.login_re_password);

        setOnClickListener(this, R.id.back, R.id.login_get_sms, R.id.register_ok);
    }

    @Override
    public void smsCode(boolean success) {
        // A failed send leaves the button usable at once so the user can retry without waiting.
        if (!success) {
            getSms.setText("发送验证码");
            getSms.setChecked(true);
        } else {
            // checked state means a new code may be requested; count down before allowing it again
            codeTimeDown = 59;
            getSms.setText((codeTimeDown--) + "s");
            getSms.setChecked(false);
            // Tick trace: the first tick shows 58s. The tick that shows 1s lowers the counter to
            // 0, so the label reverts right away, the button is checked again and the timer is
            // cancelled.
            RxTimerUtil.interval(1000L, (long time) -> {
                getSms.setText((codeTimeDown--) + "s");
                if (codeTimeDown <= 0) {
                    getSms.setText("发送验证码");
                    getSms.setChecked(true);
                    RxTimerUtil.cancel();
                }
            });
        }
    }

    @Override
    public void register(boolean success) {
        if (success) {
            IThatBaseView baseView;
            // The cached user type picks which mine view on MainActivity gets refreshed: 1 selects
            // IMineView, and anything else selects IRMineView. Nothing happens on failure.
            if (UserInfoCache.getInstance().getUserType() == 1) {
                baseView = otherActivityView(MainActivity.class, IMineView.class);
            } else {
                baseView = otherActivityView(MainActivity.class, IRMineView.class);
            }
            if (baseView != null) {
                baseView.setViewRefresh(true);
            }
            ToastUtils.show(mActivity, "注册成功");
            mActivity.finish();
        }
    }

    @Override
    public void onDetach() {
        // Cancels the timer before the base detach so no tick updates getSms on a detached view.
        RxTimerUtil.cancel();
        super.onDetach();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_login_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                popBackView();
                break;
            case R.id.login_get_sms:
                // A running countdown keeps the button unchecked, so requests are dropped until it
                // finishes. The phone number is then required to have exactly 11 characters.
                if (!getSms.isChecked()) {
                    return;
                }
                if (TextUtils.isEmpty(phone.getText()) || phone.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请输入正确的手机号");
                    return;
                }
                presenter.smsRegisterCode(phone.getText().toString(), 1);
                break;
            case R.id.register_ok:
                if (TextUtils.isEmpty(phone.getText()) || phone.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请输入正确的手机号");
                    return;
                }
                // The code is accepted on length alone, so exactly 4 characters passes.
                if (TextUtils.isEmpty(code.getText()) || code.getText().length() != 4) {
                    ToastUtils.show(mActivity, "请输入正确的验证码");
                    return;
                }
                // Both password fields have to be non-empty and match; just password is passed to
                // loginSms.
                if (TextUtils.isEmpty(password.getText())) {
                    ToastUtils.show(mActivity, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(rePassword.getText())) {
                    ToastUtils.show(mActivity, "请再次输入密码");
                    return;
                }
                if (!TextUtils.equals(password.getText(), rePassword.getText())) {
                    ToastUtils.show(mActivity, "两次输入的密码不一致");
                    return;
                }
                presenter.loginSms(phone.getText().toString(), code.getText().toString(), password.getText().toString());
                break;
        }
    }
}
