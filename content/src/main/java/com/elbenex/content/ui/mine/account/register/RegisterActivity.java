/*
 * Registration screen that collects the phone, SMS code, password twice and the agreement
 * checkbox, and hands them to RegisterPresenter. The presenter validates the input, requests codes
 * and reports back through the RegisterView callbacks. The first tap on the send-code label
 * disables it here; after that, its enabled, colour and text states change only through those
 * callbacks. On success the screen posts two RxBus events and closes, and on destroy it calls
 * presenter.closeThread.
 */
package com.elbenex.content.ui.mine.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.other.H5Activity;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_cb)
    CheckBox idCb;
    @BindView(R.id.id_tv_checked)
    TextView idTvChecked;
    @BindView(R.id.id_tv_rule)
    TextView idTvRule;
    @BindView(R.id.id_et_phone)
    EditText idEtPhone;
    @BindView(R.id.id_et_sms)
    EditText idEtSms;
    @BindView(R.id.id_tv_send_sms)
    TextView idTvSendSms;
    @BindView(R.id.id_et_pwd)
    EditText idEtPwd;
    @BindView(R.id.id_et_pwd_two)
    EditText idEtPwdTwo;
    @BindView(R.id.id_btn_register)
    Button idBtnRegisterLogin;
    @BindView(R.id.id_tv_back_login)
    TextView idTvBackLogin;


    public static void openAction(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_account_register;
    }

    @Override
    public void initView() {
        // The Handler is created on the thread running initView and is given to the presenter
        // together with this view.
        presenter.init(context, this, new Handler());
        initToolbar(this, idRlToolbar);
    }

    @Override
    public void initListener() {
        idTvRule.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                H5Activity.openAction(context, Urls.getInstance().agreement, "《示例APP用户协议与隐私声明》");
            }
        });
        // Tapping the text beside the checkbox toggles the box, so the label works as part of the
        // tick target.
        idTvChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idCb.setChecked(!idCb.isChecked());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLoad() {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after the base onDestroy, whichever way the screen was left.
        presenter.closeThread();
    }

    @OnClick({R.id.id_btn_register, R.id.id_tv_back_login, R.id.id_img_back, R.id.id_tv_send_sms})
    public void onViewClicked(View view) {
        // The phone is read and trimmed for every click, even back, because both the register and
        // send-code branches need it.
        String phone = idEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_btn_register:
                String sms = idEtSms.getText().toString().trim();
                String pwd = idEtPwd.getText().toString().trim();
                String confirm = idEtPwdTwo.getText().toString().trim();
                // The checkbox state is passed as a plain flag; the presenter decides whether an
                // unticked box blocks registration.
                boolean checked = idCb.isChecked();
                presenter.registerByPhone(phone, sms, pwd, confirm, checked);
                break;
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_back_login:
                finish();
                break;
            case R.id.id_tv_send_sms:
                // The label is disabled before the request so repeated taps cannot ask for a
                // second code; only smsClickable enables it again.
                idTvSendSms.setEnabled(false);//禁止点击
                presenter.sendSmsCode(phone);
                break;
        }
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

    @Override
    public void setSmsText(int i) {
        // Shows the number with a seconds suffix, so 60 becomes "60秒"; the enabled state is left
        // unchanged.
        idTvSendSms.setText(i + "秒");
    }

    @Override
    public void registerSuccess() {
        // Posts the integers 1 then 4 on RxBus before closing the screen.
        RxBus.$().post(1);
        RxBus.$().post(4);
        finish();
    }
}
