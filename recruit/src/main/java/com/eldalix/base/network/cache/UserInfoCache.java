/*
 * Process-wide in-memory login state held in one lazily created instance: the token, the current
 * user object and the side the app is acting as. RetrofitManager reads the token for every
 * request, so setToken takes effect on the next request sent. Nothing here is persisted.
 */
package com.eldalix.base.network.cache;

import com.eldalix.base.network.model.UserInfo;

/**
 * 内存中的登录信息：令牌、用户信息、当前身份（1 用户端，0 招聘端）
 */
public class UserInfoCache {

    private String token = "";
    private UserInfo userInfo;
    private int userType = 1;

    private UserInfoCache() {
    }

    public static UserInfoCache getInstance() {
        return LazyHolder.INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Null is stored as an empty string, so getToken never returns null and the request step
        // skips the header.
        this.token = token == null ? "" : token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * true 为用户端（1），false 为招聘端（0）
     */
    public void setUserType(boolean user) {
        this.userType = user ? 1 : 0;
    }

    private static final class LazyHolder {
        private static final UserInfoCache INSTANCE = new UserInfoCache();
    }
}
