/*
 * Login screen that takes a phone number with either a password or an SMS code, or starts a QQ
 * login through the Tencent SDK, and hands each request to LoginPresenter. The presenter answers
 * through the LoginView callbacks: loginSuccess, the SMS countdown methods, and gotoBindingPhone,
 * which opens a phone-binding screen whose result comes back in onActivityResult. isLoginPwd
 * decides which pair of fields a login tap reads. mTencent is shared by initView, the QQ click,
 * the result handler and onDestroy.
 */
package com.elbenex.content.ui.mine.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseApp;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.mine.account.binding.BindingPhoneActivity;
import com.elbenex.content.ui.mine.account.pwd.forget.ForgetActivity;
import com.elbenex.content.ui.mine.account.register.RegisterActivity;
import com.tencent.tauth.Tencent;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {


    @BindView(R.id.id_et_phone)
    EditText idEtPhone;
    @BindView(R.id.id_et_pwd)
    EditText idEtPwd;
    @BindView(R.id.id_tv_login)
    TextView idTvLogin;
    @BindView(R.id.id_tv_register)
    TextView idTvRegister;
    @BindView(R.id.id_tv_forget_pwd)
    TextView idTvForgetPwd;
    @BindView(R.id.id_img_wx)
    ImageView idImgWx;
    @BindView(R.id.id_img_qq)
    ImageView idImgQQ;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_vs)
    ViewSwitcher idVs;
    @BindView(R.id.id_tv_switch)
    TextView idTvSwitch;
    @BindView(R.id.id_et_phone_sms)
    EditText idEtPhoneSms;
    @BindView(R.id.id_et_sms)
    EditText idEtSms;
    @BindView(R.id.id_tv_send_sms)
    TextView idTvSendSms;

    /**
     * True while the ViewSwitcher shows its first child, the phone and password fields. False
     * while it shows the phone and SMS code fields. Only the switch tap changes it.
     */
    private boolean isLoginPwd = true;//密码登录or验证码登陆

    /**
     * Null until initData runs, so initView, the QQ click and onDestroy depend on initData having
     * run first.
     */
    private Tencent mTencent;//腾讯API

    public static void openAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoBindingPhone(int type, String openid, String nickname, String headimgurl, int sex) {
        // Passes 2 in place of type, then the received profile fields, then 98, which
        // onActivityResult later compares against requestCode.
        BindingPhoneActivity.openAction(this, 2, openid, nickname, headimgurl, sex, 98);
    }

    @Override
    public void initData() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApp.getInstance(), "com.example.app.fileprovider");
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initView() {

        initToolbar(this, idRlToolbar);

        // The Handler is bound to the looper of the thread running initView. mTencent must already
        // have been created by initData, since it is handed to the presenter here.
        presenter.init(context, this, new Handler(), mTencent);

    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_img_wx, R.id.id_img_qq, R.id.id_tv_forget_pwd, R.id.id_tv_login, R.id.id_tv_register, R.id.id_tv_send_sms, R.id.id_tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_img_qq:
                // A login starts only when there is no valid session; with a valid one the tap
                // does nothing. The same presenter.qqLoginListener also gets the result forwarded
                // from onActivityResult.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", presenter.qqLoginListener);
                }
                break;
            case R.id.id_tv_forget_pwd:
                ForgetActivity.openAction(context);
                break;
            case R.id.id_tv_login:
                //使用密码
                if (isLoginPwd) {
                    // Inputs are trimmed, so a field holding only spaces reaches the presenter as
                    // an empty string.
                    String phone = idEtPhone.getText().toString().trim();
                    String pwd = idEtPwd.getText().toString().trim();
                    presenter.loginWithPassword(phone, pwd);
                } else {
                    String phoneSms = idEtPhoneSms.getText().toString().trim();
                    String coed = idEtSms.getText().toString().trim();
                    presenter.loginWithSms(phoneSms, coed);
                }
                break;
            case R.id.id_tv_register:
                RegisterActivity.openAction(context);
                break;
            case R.id.id_tv_send_sms:
                String phone = idEtPhoneSms.getText().toString().trim();
                // Disabled before the request so repeat taps are ignored; only smsClickable turns
                // it back on.
                idTvSendSms.setEnabled(false);
                presenter.sendSmsCode(phone);
                break;
            case R.id.id_tv_switch:
                // Each tap flips both the visible child and the flag together, so they stay in
                // step. The label is then set to name the mode a further tap would switch to.
                if (isLoginPwd) {
                    idVs.showNext();
                    isLoginPwd = false;
                    idTvSwitch.setText("密码登录");
                } else {
                    idVs.showPrevious();
                    isLoginPwd = true;
                    idTvSwitch.setText("验证码登录");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Posts integer events 1 and then 4 on RxBus before closing. onActivityResult posts the
        // same pair when the binding screen succeeds.
        RxBus.$().post(1);
        RxBus.$().post(4);
        finish();
    }


    @Override
    public void setSmsText(int num) {
        // The countdown value is shown with a seconds suffix, for example 59 becomes "59秒".
        idTvSendSms.setText(num + "秒");
    }

    @Override
    public void smsClickable() {
        idTvSendSms.setEnabled(true);
        idTvSendSms.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        idTvSendSms.setText("获取验证码");
    }

    @Override
    public void smsUnClickable() {
        idTvSendSms.setEnabled(false);
        idTvSendSms.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray99));
    }


    /**
     * 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the screen with the same events as loginSuccess when result 99 arrives for the 98
        // used in gotoBindingPhone.
        if (resultCode == 99 && requestCode == 98) {
            RxBus.$().post(1);
            RxBus.$().post(4);
            finish();
        }

        // Results for these two request codes go to the Tencent SDK, which passes them on to the
        // presenter's QQ listener. This check is separate from the one above, so both can run for
        // one result.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, presenter.qqLoginListener);
        }

    }

    /**
     * 关闭线程、登出腾讯账号
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's thread is closed first, and then the QQ session is logged out.
        presenter.closeThread();
        mTencent.logout(context);
    }

}
