/*
 * Carries a login reply: the access token, its type, and the user's profile as a UserInfo object,
 * each with a plain getter and setter.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 登录结果：令牌为 token_type + access_token
 */
public class LoginModel {

    private String access_token;
    private String token_type;
    /**
     * Uses the fully qualified UserInfo type, so no import is needed.
     */
    private com.eldalix.base.network.model.UserInfo userInfo;

    /**
     * Returns only the bare token; callers join it with the token type themselves.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public com.eldalix.base.network.model.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(com.eldalix.base.network.model.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
