/*
 * Screen that binds a phone number to a third-party account. It reads the account's union id and
 * profile from its intent, lets the user request an SMS code and confirm, and passes everything to
 * BindingPhonePresenter. The presenter reports the countdown and the outcome back through the
 * BindingphoneView callbacks this class implements. initView must give the presenter this view and
 * a Handler before any click reaches it, and onDestroy cancels the presenter's timer.
 */
package com.elbenex.content.ui.mine.account.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.other.H5Activity;

public class BindingPhoneActivity extends BaseMvpActivity<BindingphoneView, BindingPhonePresenter>
        implements BindingphoneView {

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_et_phone)
    EditText idEtPhone;
    @BindView(R.id.id_et_sms)
    EditText idEtSms;
    @BindView(R.id.id_tv_send_sms)
    TextView idTvSendSms;
    @BindView(R.id.id_cb)
    CheckBox idCb;
    @BindView(R.id.id_tv_checked)
    TextView idTvChecked;
    @BindView(R.id.id_tv_rule)
    TextView idTvRule;

    /**
     * Both start empty and initData fills only the one matching type, so the other stays an empty
     * string in the request.
     */
    private String wxUnionId = "";
    private String qqUnionId = "";
    private String nickname;
    private String headImgUrl;
    private int sex;
    private int type;

    @Override
    public void initData() {
        // A missing extra defaults to 1, which fills the wx slot; any other value, e.g. 2, stores
        // the id in the qq slot.
        type = getIntent().getIntExtra("type", 1);
        String unionId = getIntent().getStringExtra("unionId");
        nickname = getIntent().getStringExtra("nickname");
        headImgUrl = getIntent().getStringExtra("headImgUrl");
        sex = getIntent().getIntExtra("sex", 0);
        if (type == 1) {
            wxUnionId = unionId;
        } else {
            qqUnionId = unionId;
        }
    }

    /**
     * Starts the screen for a result, and requestCode comes back to the caller's onActivityResult.
     * Result code 99 is set only when loginSuccess is called with true.
     */
    public static void openAction(Activity context, int type, String unionId, String nickname, String headImgUrl, int sex, int requestCode) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("unionId", unionId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("sex", sex);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_account_binding_phone;
    }

    @Override
    public void initListener() {
        idTvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.openAction(context, Urls.getInstance().agreement, "《拾光用户协议与隐私声明》");
            }
        });
        idTvChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label beside the checkbox toggles it too.
                idCb.setChecked(!idCb.isChecked());
            }
        });
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // new Handler() here is bound to the main thread's looper, so the countdown runnable the
        // presenter posts runs on the UI thread.
        presenter.init(this, this, new Handler());
        idTvTitle.setText("绑定手机号");
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    /**
     * The presenter's countdown calls this once per second with the seconds left, e.g. 59 then 58.
     */
    @Override
    public void setSmsText(int second) {
        idTvSendSms.setText(second + "秒");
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
    public void loginSuccess(boolean register) {
        if (register) {
            setResult(99);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so it cannot call into this view after the activity
        // is destroyed.
        presenter.closeThread();
    }

    @OnClick({R.id.id_tv_confirm, R.id.id_img_back, R.id.id_tv_send_sms})
    public void onViewClicked(View view) {
        // The phone is read on every click, including back, though only the send-SMS and confirm
        // branches use it.
        String phone = idEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.id_tv_send_sms:
                // The button is disabled at once to block repeat taps. The presenter enables it
                // again after a validation failure, a request error or the end of the countdown.
                idTvSendSms.setEnabled(false);
                presenter.sendSmsCode(phone);
                break;
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_confirm:
                // Until the agreement checkbox is ticked, confirm only shows a toast.
                if (!idCb.isChecked()) {
                    ToastUtils.show("请阅读并同意拾光用户协议与隐私申明");
                    return;
                }
                String code = idEtSms.getText().toString().trim();
                // sex is sent as a string, e.g. 0 becomes "0". Phone and code are checked in the
                // presenter, not here.
                presenter.registerBySmsCode(phone, code, wxUnionId, qqUnionId, nickname, headImgUrl, String.valueOf(sex), type);
                break;
        }
    }
}
