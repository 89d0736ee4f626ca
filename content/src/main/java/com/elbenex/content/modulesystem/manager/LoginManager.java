/*
 * Stores the log-in answer and the user's info as JSON strings in one private SharedPreferences
 * file, plus the agreement flag. getUserInfo merges the two entries, so callers such as MyApp read
 * the user again after initLoginData or initUserInfo. Writes use apply, which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a write
 * sees the new value. The file is opened through BaseApp.getInstance(), so calls need the
 * application's onCreate to have run.
 */
package com.elbenex.content.modulesystem.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elbenex.content.modulesystem.base.BaseApp;
import com.elbenex.content.modulesystem.bean.LoginBean;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * Keeps the log-in token, the user's info and the agreement flag across starts.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER = "user_info";
    private static final String KEY_AGREEMENT = "app_agreement";
    private final Gson gson = new Gson();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApp.getInstance().getSharedPreferences("login_manager", Context.MODE_PRIVATE);
    }

    public void initLoginData(LoginBean loginBean) {
        // A null bean stores null, which SharedPreferences treats as removing the key, so
        // getLoginBean then returns null.
        sp().edit().putString(KEY_LOGIN, loginBean == null ? null : gson.toJson(loginBean)).apply();
    }

    public void initUserInfo(UserInfoBean userInfoBean) {
        sp().edit().putString(KEY_USER, userInfoBean == null ? null : gson.toJson(userInfoBean)).apply();
    }

    /**
     * Logs out: forgets the token and the user's info.
     */
    public void clearUserInfo() {
        sp().edit().remove(KEY_LOGIN).remove(KEY_USER).apply();
    }

    public boolean isLogin() {
        LoginBean loginBean = getLoginBean();
        // A stored log-in with an empty or missing token counts as logged out.
        return loginBean != null && !TextUtils.isEmpty(loginBean.getAccess_token());
    }

    public LoginBean getLoginBean() {
        String json = sp().getString(KEY_LOGIN, null);
        return json == null ? null : gson.fromJson(json, LoginBean.class);
    }

    /**
     * The stored user's info with the token and uid of the log-in; empty when logged out.
     */
    public UserInfoBean getUserInfo() {
        String json = sp().getString(KEY_USER, null);
        // With no stored user a new empty bean is returned, never null, so callers such as
        // MyApp.user need no null check.
        UserInfoBean user = json == null ? new UserInfoBean() : gson.fromJson(json, UserInfoBean.class);
        LoginBean loginBean = getLoginBean();
        // The token and uid are taken from the log-in entry on every read, so they stay current
        // even when the user's JSON was saved before the latest log-in.
        if (loginBean != null) {
            user.setToken(loginBean.getAccess_token());
            if (loginBean.getUid() != null) {
                user.setUid(loginBean.getUid());
            }
        }
        return user;
    }

    public boolean hasShowedAppAgreementDialog() {
        return sp().getBoolean(KEY_AGREEMENT, false);
    }

    public void setAppAgreementDialog(boolean showed) {
        sp().edit().putBoolean(KEY_AGREEMENT, showed).apply();
    }
}
