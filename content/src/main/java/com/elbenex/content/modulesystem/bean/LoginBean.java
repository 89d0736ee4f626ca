/*
 * The log-in answer, which LoginManager keeps as JSON; a non-empty access_token makes isLogin
 * true, and getUserInfo copies the token and a non-null uid into the user.
 */
package com.elbenex.content.modulesystem.bean;

import com.elbenex.content.modulesystem.base.BaseBean;

/**
 * Answer of the log-in calls: the token sent as Authorization afterwards.
 */
public class LoginBean extends BaseBean {
    private String access_token;
    private String token_type;
    private long expires_in;
    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getUid() {
        return uid;
    }
}
