/*
 * Account and security screen with a back button and two rows. One row opens ResetPasswordActivity
 * to change the password, and the other opens SafetyActivity. It extends BaseMvpActivity with a
 * SettingPresenter, gives its layout in initLayoutResID and sets up the toolbar and title in
 * initView; its other init hooks are empty. SetupAccountActivity_ViewBinding fills the toolbar and
 * title fields and sends taps on the three ids to onViewClicked.
 */
package com.elbenex.content.ui.mine.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.account.pwd.reset.ResetPasswordActivity;
import com.elbenex.content.ui.mine.setting.SettingPresenter;
import com.elbenex.content.ui.mine.setting.SettingView;
import com.elbenex.content.ui.mine.setting.account.safety.SafetyActivity;

public class SetupAccountActivity extends BaseMvpActivity<SettingView, SettingPresenter> {

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout  idRlToolbar;
    @BindView(R.id.id_tv_title)
    TextView        idTvTitle;

    /**
     * 打开当前界面
     *
     * @param context context
     */
    public static void openAction(Context context) {
        // The intent is explicit and has no extra flags, so the screen joins the caller's task.
        context.startActivity(new Intent(context, SetupAccountActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting_account;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // The title reads 账号/安全 (account/security), the same text the SafetyActivity screen uses.
        idTvTitle.setText("账号/安全");
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_pwd_change, R.id.id_ll_safety})
    public void onViewClicked(View view) {
        // Only the back button finishes this screen; the other two branches start a screen on top
        // and leave this one in the back stack.
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;

            case R.id.id_ll_pwd_change:
                ResetPasswordActivity.openAction(this);
                break;

            case R.id.id_ll_safety:
                SafetyActivity.openAction(this);
                break;
        }
    }
}
