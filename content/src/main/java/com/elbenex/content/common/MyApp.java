package com.elbenex.content.common;

import com.elbenex.content.modulesystem.base.BaseApp;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.manager.MyActivityManager;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: sets up the HTTP client, toasts and the log, and keeps the logged-in user.
 */
public class MyApp extends BaseApp {
    private static MyApp instance;

    /**
     * The logged-in user (empty when logged out); read again after each log-in step.
     */
    public UserInfoBean user = new UserInfoBean();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        ToastUtils.init(this);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        initUserInfo();
    }

    /**
     * Takes the token of the log-in that LoginManager just stored.
     */
    public void initLoginData() {
        user = LoginManager.getInstance().getUserInfo();
    }

    /**
     * Takes the user's info that LoginManager just stored.
     */
    public void initUserInfo() {
        user = LoginManager.getInstance().getUserInfo();
    }

    public MyActivityManager getActivityManager() {
        return MyActivityManager.getInstance();
    }
}
