/*
 * Entry screen for logging in. The back button pops this view, and the phone-login and register
 * buttons swap in other fragments through the host activity. The QQ and WeChat buttons open a
 * loading dialog and fetch a profile through the shared OtherLoginPayUtils singleton, then pass it
 * to the presenter's otherExist with a type code. The view's otherExist then either logs in with
 * loginOther or opens third-party registration. loginResult refreshes every open MainActivity and
 * finishes the activity, and failed only closes the dialog.
 */
package io.dcloud.UNIC241DD5.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.login.fragment.LoginPhoneFrag;
import io.dcloud.UNIC241DD5.ui.login.fragment.RegisterFrag;
import io.dcloud.UNIC241DD5.ui.login.fragment.RegisterOtherFrag;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.iface.ILoginView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.ArrayList;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

/**
 * 登录view
 */
public class LoginView extends BaseView<LoginPre> implements ILoginView {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Entry screen: it opens phone login, registration, or a QQ/WeChat login.
        setOnClickListener(this, R.id.back, R.id.login, R.id.register, R.id.login_wx, R.id.login_qq);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                popBackView();
                break;
            case R.id.login:
                activityView(IAcBaseView.class).replaceFragment(new LoginPhoneFrag());
                break;
            case R.id.register:
                activityView(IAcBaseView.class).replaceFragment(new RegisterFrag());
                break;
            case R.id.login_qq:
                // The loading dialog opened here is closed in one of four places: the null-profile
                // branch, the register branch of otherExist, loginResult, or failed. Any new exit
                // path must close it too.
                showLoadingDialog();
                OtherLoginPayUtils.getInstance().qqLogin(mActivity, qqWxModel -> {
                    // A null profile means no QQ account was obtained. The dialog is closed and
                    // nothing else happens.
                    if (qqWxModel == null) {
                        dismissLoadingDialog();
                        return;
                    }
                    // Type 2 stands for QQ in this flow. The same code comes back as the type
                    // argument of otherExist and is passed on to loginOther or RegisterOtherFrag.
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
                    // Type 1 stands for WeChat. It follows the same path as the QQ branch above.
                    presenter.otherExist(qqWxModel, 1);
                });
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_login;
    }

    @Override
    public void onDetach() {
        // The shared OtherLoginPayUtils singleton is notified before the base class detaches, so
        // it no longer serves this view.
        OtherLoginPayUtils.getInstance().onDeath();
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ and WeChat logins started in onClick return here through activity results, so
        // dropping this forward would leave their callbacks unanswered.
        OtherLoginPayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This screen has no SMS code input, so there is nothing to update.
     */
    @Override
    public void smsCode(boolean isSend) {

    }

    @Override
    public void loginResult(boolean isLogin) {
        // This runs before the isLogin check, so the dialog closes on both success and an
        // unsuccessful result.
        dismissLoadingDialog();
        if (isLogin) {
            // Every open MainActivity is refreshed before this one finishes.
            ArrayList<ThatBaseActivity> activities = App.getApp().getAllActivity(MainActivity.class);
            if (!activities.isEmpty()) {
                for (ThatBaseActivity loginActivity : activities) {
                    loginActivity.allFresh();
                }
            }
            ToastUtils.show(mActivity, "登陆成功");
            mActivity.finish();
        }
    }

    @Override
    public void otherExist(int type, boolean isSign, QqWxModel qqWxModel) {
        // On the login branch the dialog stays open until loginResult or failed closes it.
        if (isSign) {
            // The unionid from the fetched profile is the only account key passed to the login
            // call.
            presenter.loginOther(type, qqWxModel.getUnionid());
        } else {
            dismissLoadingDialog();
            activityView(IAcBaseView.class).replaceFragment(RegisterOtherFrag.newInstance(qqWxModel, type));
        }
    }

    /**
     * Any request failure only closes the loading dialog. No message is shown.
     */
    @Override
    protected void failed(HttpThrowable httpThrowable) {
        dismissLoadingDialog();
    }
}
