/*
 * Security screen opened from the account screen, with a back button and one logout row that opens
 * SetupLogoutActivity. It extends BaseMvpActivity with its own SettingPresenter and sets up the
 * toolbar and title in initView; its remaining init hooks do nothing. SafetyActivity_ViewBinding
 * fills the toolbar and title fields and forwards taps on the two ids to onViewClicked.
 */
package com.elbenex.content.ui.mine.setting.account.safety;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.setting.SettingPresenter;
import com.elbenex.content.ui.mine.setting.SettingView;
import com.elbenex.content.ui.mine.setting.account.safety.logout.SetupLogoutActivity;

public class SafetyActivity extends BaseMvpActivity<SettingView, SettingPresenter> {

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
        // The intent is explicit and has no flags, so the screen is placed on the caller's task.
        context.startActivity(new Intent(context, SafetyActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting_account_safety;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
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

    @OnClick({R.id.id_img_back, R.id.id_rl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_rl_logout:

                // Opening the logout screen does not finish this one, so going back from it
                // returns here.
                SetupLogoutActivity.openAction(this);
                break;
        }
    }
}
