/*
 * Settings screen that shows the cache size, clears the cache after confirmation, opens the
 * account, user info and about screens, and logs out. Clicks reach onViewClicked through the bound
 * listeners. Logout sends the server request, clears local user data, posts an event on RxBus and
 * then closes the screen by falling through to the back case.
 */
package com.elbenex.content.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.utils.CacheUtils;
import com.elbenex.content.ui.mine.setting.about.AboutActivity;
import com.elbenex.content.ui.mine.setting.account.SetupAccountActivity;
import com.elbenex.content.ui.mine.setting.info.UserInfoActivity;
import com.elbenex.content.utils.dialog.TipBottomDialog;

public class SettingActivity extends BaseMvpActivity<SettingView,SettingPresenter> implements SettingView {

    /**
     * Used as the fragment tag when the clear-cache dialog is shown.
     */
    private final String TAG = "SettingActivity";

    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_cache)
    TextView idTvCache;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void openAction(Context context) {
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The presenter is given the context and view first, before the toolbar and title are set
        // up.
        presenter.init(context,this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("设置");

    }

    @Override
    public void initLoad() {
        // Shows the current total cache size as the text that CacheUtils returns.
        idTvCache.setText(CacheUtils.getTotalCacheSize(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_logout,R.id.id_ll_user_info,R.id.id_ll_account,R.id.id_ll_cache,R.id.id_ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_account:
                SetupAccountActivity.openAction(this);

                break;
            case R.id.id_ll_cache:
                TipBottomDialog dialog=TipBottomDialog.newInstance("是否要清除缓存？","取消","确认");
                dialog.setOnClickListener(new TipBottomDialog.OnClickListener() {
                    @Override
                    public void positive() {
                        // After clearing, the label is set to 0kB directly rather than measured
                        // again.
                        CacheUtils.clearAllCache(context);
                        idTvCache.setText("0kB");
                    }


                });
                dialog.show(getSupportFragmentManager(),TAG);
                break;
            case R.id.id_ll_user_info:

                UserInfoActivity.openAction(this);
                break;
            case R.id.id_ll_about:
                AboutActivity.openAction(context);
                break;
            case R.id.id_tv_logout:
                // logout reads the token synchronously when it is called, so the token is captured
                // before clearUserInfo runs. The request itself finishes later on its own, after
                // the screen may already be closed.
                presenter.logout();
                LoginManager.getInstance().clearUserInfo();
                RxBus.$().post(1);
                // falls through: leave the screen after logging out
            case R.id.id_img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
