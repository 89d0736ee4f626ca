/*
 * Screen for resetting a forgotten password by phone number and SMS code. It reads four text
 * fields and keeps the confirm button grey and unclickable until all four hold text, then hands
 * the trimmed values to ForgetPresenter. Tapping the send-code label disables it at once and asks
 * the presenter to request a code. The presenter answers through the ForgetView methods to show
 * the countdown, re-enable the label, or close the screen after a successful reset. The presenter
 * receives this activity and a new Handler in initView, and its countdown is stopped in onDestroy.
 */
package com.elbenex.content.ui.mine.account.pwd.forget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

public class ForgetActivity extends BaseMvpActivity<ForgetView, ForgetPresenter> implements ForgetView {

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
    @BindView(R.id.id_btn_confirm)
    Button idBtnConfirm;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, ForgetActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_account_forget;
    }

    @Override
    protected ForgetPresenter createPresenter() {
        return new ForgetPresenter();
    }

    @Override
    public void initView() {
        // The Handler is bound to the thread running initView, so the countdown ticks the
        // presenter posts to it run on that thread and may touch views.
        presenter.init(context, this, new Handler());
        initToolbar(this, idRlToolbar);
    }

    @Override
    public void initData() {
        // Starts disabled because all fields begin empty; in this class only the text watchers
        // below call setConfirmClickable(true).
        setConfirmClickable(false);
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initListener() {
        // Each of the four watchers tests its own field through s, since that content is what just
        // changed, and reads the other three from their EditTexts. A field holding only spaces
        // counts as filled here, but onViewClicked trims before calling the presenter, which then
        // shows its empty-field prompt instead of sending.
        idEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !(TextUtils.isEmpty(idEtPwd.getText().toString()))
                        && !TextUtils.isEmpty(idEtPwdTwo.getText().toString())
                        && !TextUtils.isEmpty(idEtSms.getText().toString())) {
                    setConfirmClickable(true);
                } else {
                    setConfirmClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !(TextUtils.isEmpty(idEtPhone.getText().toString()))
                        && !TextUtils.isEmpty(idEtPwdTwo.getText().toString())
                        && !TextUtils.isEmpty(idEtSms.getText().toString())) {
                    setConfirmClickable(true);
                } else {
                    setConfirmClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idEtPwdTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with phone, code and first password filled, typing "a" here makes
                // s.length() 1 and enables the button; deleting it back to empty disables it
                // again.
                if (s.length() > 0 && !(TextUtils.isEmpty(idEtPwd.getText().toString()))
                        && !TextUtils.isEmpty(idEtPhone.getText().toString())
                        && !TextUtils.isEmpty(idEtSms.getText().toString())) {
                    setConfirmClickable(true);
                } else {
                    setConfirmClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !(TextUtils.isEmpty(idEtPwd.getText().toString()))
                        && !TextUtils.isEmpty(idEtPwdTwo.getText().toString())
                        && !TextUtils.isEmpty(idEtPhone.getText().toString())) {
                    setConfirmClickable(true);
                } else {
                    setConfirmClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so the Handler stops posting ticks that would update this
        // finished screen.
        presenter.closeThread();
    }

    @OnClick({R.id.id_tv_send_sms, R.id.id_btn_confirm, R.id.id_img_back})
    public void onViewClicked(View view) {
        // Read before the switch because both the confirm and send-code branches need it.
        String phone = idEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_btn_confirm:
                String code = idEtSms.getText().toString().trim();
                String pwd = idEtPwd.getText().toString().trim();
                String pwd2 = idEtPwdTwo.getText().toString().trim();
                presenter.resetPassword(phone, code, pwd, pwd2);
                break;
            case R.id.id_tv_send_sms:
                // Disabled before the request to block repeat taps. The presenter re-enables it
                // through smsClickable when the phone is empty, when the request fails, or when
                // the countdown reaches zero.
                idTvSendSms.setEnabled(false);
                presenter.sendSms(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void smsClickable() {
        idTvSendSms.setEnabled(true);
        idTvSendSms.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        // Restores the prompt text that setSmsText replaced with the seconds count.
        idTvSendSms.setText("获取验证码");
    }

    @Override
    public void smsUnClickable() {
        idTvSendSms.setEnabled(false);
        // Only greys the label; the text is left for setSmsText to overwrite on each tick.
        idTvSendSms.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray99));
    }

    @Override
    public void resetSuccess() {
        finish();
    }

    @Override
    public void setSmsText(int second) {
        // Example: second 59 shows "59秒".
        idTvSendSms.setText(second + "秒");
    }

    /**
     * Background and clickability are set together, so the grey look always matches a button that
     * ignores taps.
     */
    private void setConfirmClickable(boolean clickable) {
        idBtnConfirm.setBackground(ContextCompat.getDrawable(context, clickable ?
                R.drawable.shape_bg_circle_theme : R.drawable.shape_bg_circle_gray));
        idBtnConfirm.setClickable(clickable);
    }
}
