/*
 * Phone login screen that switches between password and SMS-code modes, checks input, hands
 * requests to LoginPre and reacts to its ILoginView callbacks. One text field holds either the
 * password or the code, and the visibility of smsGroup is the only record of which mode is active;
 * both the submit and the toggle handlers read it. The checked state of getSms gates sending a
 * code and stays off during the countdown. The QQ and WeChat buttons first ask whether the account
 * exists, then either log in or switch to RegisterOtherFrag.
 */
package io.dcloud.UNIC241DD5.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.login.fragment.RegisterFrag;
import io.dcloud.UNIC241DD5.ui.login.fragment.RegisterOtherFrag;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.iface.ILoginView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMineView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import pers.nchz.thatmvp.view.IThatBaseView;

public class LoginPhoneView extends BaseView<LoginPre> implements ILoginView {
    EditText phoneEdit;
    EditText passwordEdit;
    Group smsGroup;
    CheckedTextView getSms;
    TextView loginType;
    /**
     * Seconds left in the resend countdown; each timer tick lowers it by one.
     */
    private int codeTimeDown;

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneEdit = (EditText) getView(R.id.login_phone);
        passwordEdit = (EditText) getView(R.id.login_pass_code);
        smsGroup = (Group) getView(R.id.longin_sms_group);
        getSms = (CheckedTextView) getView(R.id.login_get_sms);
        loginType = (TextView) getView(R.id.longin_sms_login);
        // Makes this view the click listener for the back, mode-toggle, send-code, submit,
        // register, WeChat and QQ buttons that onClick handles.
        setOnClickListener(this,R.id.back, R.id.longin_sms_login, R.id.login_get_sms, R.id.login_ok, R.id.login_register, R.id.login_wx, R.id.login_qq);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_login_phone;
    }

    @Override
    public void loginResult(boolean isLogin) {
        IThatBaseView view;
        // A false result does nothing here: no message is shown and the screen stays open.
        if (isLogin) {
            // User type 1 refreshes the IMineView page of MainActivity; any other type refreshes
            // IRMineView.
            if (UserInfoCache.getInstance().getUserType() == 1) {
                view = otherActivityView(MainActivity.class, IMineView.class);
            } else {
                view = otherActivityView(MainActivity.class, IRMineView.class);
            }
            // The null check skips the refresh when no such view is found; the toast and finish
            // still run.
            if (view != null) view.setViewRefresh(true);

            ToastUtils.show(mActivity, "登陆成功");
            mActivity.finish();
        }
    }

    @Override
    public void smsCode(boolean isSend) {
        // LoginPre only ever calls smsCode(true), so within the shown code only the else branch
        // runs.
        if (!isSend) {
            getSms.setText("发送验证码");
            getSms.setChecked(true);
        } else {
            // Starts at 59 and decrements after each display: the first label is 59s and each
            // one-second tick shows the next lower value. On the 58th tick codeTimeDown reaches 0,
            // so the 1s label is replaced at once by the send text and the button is enabled
            // again.
            codeTimeDown = 59;
            getSms.setText(codeTimeDown-- + "s");
            // Unchecked blocks resending, because onClick ignores login_get_sms while getSms is
            // unchecked.
            getSms.setChecked(false);
            RxTimerUtil.interval(1000, (number) -> {
                getSms.setText(codeTimeDown-- + "s");
                if (codeTimeDown <= 0) {
                    getSms.setText("发送验证码");
                    getSms.setChecked(true);
                    // Stops the timer; onDetach also cancels it, so the ticks stop if the view
                    // goes away mid-countdown.
                    RxTimerUtil.cancel();
                }
            });
        }
    }

    @Override
    public void otherExist(int type, boolean isSign, QqWxModel qqWxModel) {
        if (isSign) {
            // An existing account goes straight to loginOther with its union id. Otherwise the
            // loading dialog is closed and the activity shows RegisterOtherFrag, which carries the
            // profile and the type.
            presenter.loginOther(type, qqWxModel.getUnionid());
        } else {
            dismissLoadingDialog();
            activityView(IAcBaseView.class).replaceFragment(RegisterOtherFrag.newInstance(qqWxModel, type));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                popBackView();
                break;
            case R.id.login_ok:
                // Only the length is checked here: the number must be exactly 11 characters.
                if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText())) {
                    ToastUtils.show(mActivity, "请输入密码");
                    return;
                }
                // A visible SMS group means code mode, so the text in the password field is sent
                // as the SMS code.
                if (smsGroup.getVisibility() == View.VISIBLE) {
                    presenter.loginSms(phoneEdit.getText().toString(), passwordEdit.getText().toString());
                } else {
                    presenter.login(phoneEdit.getText().toString(), passwordEdit.getText().toString());
                }
                break;
            case R.id.longin_sms_login:
                // Reads the current mode before flipping it, so changeSms receives the mode being
                // left. Clearing the field keeps a typed password from being sent as a code, or a
                // code as a password.
                boolean isSms = smsGroup.getVisibility() == View.VISIBLE;
                passwordEdit.setText("");
                smsGroup.setVisibility(isSms ? View.GONE : View.VISIBLE);
                changeSms(isSms);
                break;
            case R.id.login_get_sms:      //获取验证码
                // Ignored while a countdown runs, since getSms is unchecked then.
                if (!getSms.isChecked()) return;
                if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请输入正确的手机号");
                    return;
                }
                // 3 is the type value this screen sends when it requests a login code.
                presenter.smsLoginCode(phoneEdit.getText().toString(), 3);
                break;
            case R.id.login_qq:
                showLoadingDialog();
                OtherLoginPayUtils.getInstance().qqLogin(mActivity, qqWxModel -> {
                    // A null profile ends the flow: the dialog is closed and no request is sent.
                    if (qqWxModel == null) {
                        dismissLoadingDialog();
                        return;
                    }
                    // 2 marks QQ here, and 1 marks WeChat below; LoginPre uses the same codes.
                    presenter.otherExist(qqWxModel, 2);
                });
                break;
            case R.id.login_wx:
                showLoadingDialog();
                OtherLoginPayUtils.getInstance().wxLogin(mActivity, qqWxModel -> {
                    if (qqWxModel == null) {
                        dismissLoadingDialog();
                        return;
                    }
                    presenter.otherExist(qqWxModel, 1);
                });
                break;
            case R.id.login_register:
                activityView(IAcBaseView.class).replaceFragment(new RegisterFrag());
                break;
        }
    }

    /**
     * isSms is the mode being left. True switches to password entry: masked, at most 16
     * characters, allowed characters from textDigits. False switches to code entry: shown in
     * clear, at most 4 characters, allowed characters from textNumber.
     */
    private void changeSms(boolean isSms) {
        passwordEdit.setHint(isSms ? "请输入密码" : "请输入验证码");

        InputFilter[] filters;
        if (isSms) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The toggle's label names the mode it will switch to next, not the current one.
            loginType.setText("验证码登陆");
            filters = new InputFilter[]{new InputFilter.LengthFilter(16)};
            passwordEdit.setKeyListener(DigitsKeyListener.getInstance(mActivity.getResources().getString(R.string.textDigits)));
        } else {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            loginType.setText("密码登陆");
            filters = new InputFilter[]{new InputFilter.LengthFilter(4)};
            passwordEdit.setKeyListener(DigitsKeyListener.getInstance(mActivity.getResources().getString(R.string.textNumber)));
        }
        // setFilters replaces any filters already set, so only the new length limit applies.
        passwordEdit.setFilters(filters);
    }

    @Override
    public void onDetach() {
        // Releases the third-party login helper and stops any running countdown, so no timer tick
        // updates the button after the view detaches.
        OtherLoginPayUtils.getInstance().onDeath();
        RxTimerUtil.cancel();
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to OtherLoginPayUtils, the same helper that runs the QQ and
        // WeChat sign-ins started in onClick.
        OtherLoginPayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
