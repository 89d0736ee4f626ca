package io.dcloud.UNIC241DD5.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.DimenTransitionUtil;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.base.widget.LoadingDialog;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 页面基类：请求数据、失败处理（登录过期跳登录）、加载弹窗、状态栏
 */
public abstract class BaseView<P extends ThatBasePresenter> extends ThatBaseView<P> implements IBaseView, View.OnClickListener {

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState, Fragment fragment) {
        super.onCreate(inflater, parent, savedInstanceState, fragment);
        // 内容铺到状态栏下的页面，顶部留出状态栏高度
        if (isNeedStatus()) {
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + DimenTransitionUtil.getStatusBarHeight(mActivity),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        // 浅色背景的页面用深色状态栏文字
        if (isDarkStatus()) {
            View decor = mActivity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 是否在顶部留出状态栏高度
     */
    protected boolean isNeedStatus() {
        return false;
    }

    /**
     * 是否使用深色状态栏文字
     */
    protected boolean isDarkStatus() {
        return false;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void dataFailed(HttpThrowable throwable) {
        // 登录过期：清除令牌与本地用户信息后打开登录页（已在登录页时不再打开）
        if (throwable.errorType == HttpThrowable.TOKEN_EXPIRED && App.getApp().getActivity(LoginActivity.class) == null) {
            UserInfoCache.getInstance().setToken("");
            MMKVUtils.getUser().clear();
            failed(throwable);
            StartActivityUtils.startLoginActivity(mActivity);
            return;
        }
        Toast.makeText(mActivity, throwable.message, Toast.LENGTH_SHORT).show();
        failed(throwable);
    }

    protected void failed(HttpThrowable throwable) {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        // 已显示时不再重复显示
        if (loadingDialog.isAdded())
            return;
        loadingDialog.show(mActivity.getSupportFragmentManager(), "loading");
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
