/*
 * Screen that links a phone number to a QqWxModel passed in through the view's arguments. The user
 * enters a phone number and an SMS code, asks LoginPre for the code, then sends the number, code,
 * model and login type to loginSms. LoginPre answers through smsCode, which starts a resend
 * countdown on success, and through register, which flags the main screen's mine view for refresh
 * and finishes the activity. initView must find a QqWxModel, or the view leaves at once.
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
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.iface.IRegisterView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMineView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;

import pers.nchz.thatmvp.view.IThatBaseView;

public class RegisterOtherView extends BaseView<LoginPre> implements IRegisterView {

    EditText phone;
    EditText code;
    CheckedTextView getSms;
    QqWxModel qqWxModel;

    /**
     * Seconds left before another code may be requested; smsCode sets it and each display lowers
     * it by one.
     */
    private int codeTimeDown;
    /**
     * Login type from the arguments (default 1), passed unchanged to loginSms.
     */
    private int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        type = savedInstanceState.getInt("loginType", 1);
        qqWxModel = savedInstanceState.getParcelable("QqWxModel");
        // Without a model there is nothing to send with the phone number, so the view pops back
        // before any widget is looked up or any listener is set.
        if (qqWxModel == null) {
            popBackView();
            return;
        }

        phone = getView(R.id.login_phone);
        code = getView(R.id.login_sms);
        getSms = getView(R.id.login_get_sms);

        setOnClickListener(this, R.id.back, R.id.login_get_sms, R.id.register_ok);
    }

    @Override
    public void smsCode(boolean success) {
        if (!success) {
            getSms.setText("发送验证码");
            getSms.setChecked(true);
        } else {
            // checked state means a new code may be requested; count down before allowing it again
            codeTimeDown = 59;
            getSms.setText((codeTimeDown--) + "s");
            getSms.setChecked(false);
            // Each tick shows the current count and then lowers it, so the first tick shows 58s.
            // The tick that shows 1s drops the counter to 0, so the label is replaced at once, the
            // button is re-enabled and the timer is cancelled.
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
            // User type 1 refreshes the IMineView hosted by MainActivity, and any other type
            // refreshes the IRMineView; a failed result leaves this screen untouched.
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
        // Stops the countdown so its callbacks stop writing to getSms after the view is detached.
        RxTimerUtil.cancel();
        super.onDetach();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_login_other_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                popBackView();
                break;
            case R.id.login_get_sms:
                // Taps during a countdown are ignored, and the phone number must be exactly 11
                // characters before smsRegisterCode is called with the fixed argument 1.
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
                // Only the length of the code is checked here, and it must be exactly 4.
                if (TextUtils.isEmpty(code.getText()) || code.getText().length() != 4) {
                    ToastUtils.show(mActivity, "请输入正确的验证码");
                    return;
                }
                presenter.loginSms(phone.getText().toString(), code.getText().toString(), qqWxModel, type);
                break;
        }
    }

}
