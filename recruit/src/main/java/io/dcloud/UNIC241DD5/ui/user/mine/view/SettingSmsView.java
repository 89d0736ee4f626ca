/*
 * Verifies the user with an SMS code before a password change. initView reads passwordType
 * (default 2) and leaves at once if no mobile number is cached. Otherwise lazyData asks the
 * presenter for a code, and smsCode stores the returned code and shows a masked number. The next
 * button compares the typed code with the stored one and then opens PayPasswordFrag for type 1 or
 * PasswordFrag for type 2.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.weiget.PassWordEditText;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PayPasswordFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PasswordFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.ISettingSmsView;

public class SettingSmsView extends BaseView<SettingPre> implements ISettingSmsView {
    /**
     * 1 leads to the pay-password page and 2 to the login-password page; it also picks the SMS
     * request type, 2 for type 2 and 9 otherwise.
     */
    int passwordType;
    PassWordEditText passWordEditText;
    /**
     * Set by smsCode; until the presenter replies it is null, so the next button reports a wrong
     * code.
     */
    String code;
    TextView phone;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        passwordType = savedInstanceState.getInt("passwordType", 2);
        if (TextUtils.isEmpty(UserInfoCache.getInstance().getUserInfo().getMobile())) {
            // Without a mobile number the screen is popped and setup stops before the views and
            // listeners are bound.
            popBackView();
            return;
        }
        phone = (TextView) getView(R.id.sms_phone);
        passWordEditText = (PassWordEditText) getView(R.id.sms_password);
        initListener();
    }

    private void initListener() {
        passWordEditText.setOnFinishListener(password -> {
            // A match shows a confirmation message and a mismatch shows nothing; moving on still
            // needs the next button.
            if (passWordEditText.getText().toString().equals(code)) {
                ToastUtils.show(mActivity, "验证码输入正确");
            }
        });
        setOnClickListener(this, R.id.sms_next, R.id.sms_replay);
    }

    @Override
    public void requestData() {
        // Type 2 requests SMS type 2; any other type, for example 1, requests type 9.
        presenter.getSmsCode(passwordType == 2 ? 2 : 9);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void smsCode(String code) {
        this.code = code;
        String phoneStr = UserInfoCache.getInstance().getUserInfo().getMobile();
        // Keeps the first three and last four characters, so "12345678901" shows as "123****8901";
        // the substring calls need a number of at least four characters.
        phone.setText("验证码已发送至" + phoneStr.substring(0, 3) + "****" + phoneStr.substring(phoneStr.length() - 4));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sms_replay:
                // The prompt stays blank until smsCode fills it again for the new code.
                phone.setText("");
                presenter.getSmsCode(passwordType == 2 ? 2 : 9);
                break;
            case R.id.sms_next:
                String codeStr = passWordEditText.getText().toString();
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtils.show(mActivity, "请输入验证码");
                    return;
                }
                if (!codeStr.equals(code)) {
                    ToastUtils.show(mActivity, "验证码错误");
                    return;
                }
                // Type 1 passes the code to PayPasswordFrag with mode 1, and type 2 passes it to
                // PasswordFrag; any other type validates but does not move on.
                if (passwordType == 1) {
                    activityView(IAcBaseView.class).replaceFragmentNoBack(PayPasswordFrag.newInstance(1, code));
                } else if (passwordType == 2) {
                    activityView(IAcBaseView.class).replaceFragmentNoBack(PasswordFrag.newInstance(code));
                }
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_smscode;
    }
}
