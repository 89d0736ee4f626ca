/*
 * The logged-in user as LoginManager stores it in JSON and MyApp.user exposes it. Gson fills the
 * fields by their names, so renaming a field loses its stored value until the next save. Fields
 * missing from the JSON keep Java defaults, null strings and zero numbers, as in the empty user
 * given when logged out.
 */
package com.elbenex.content.modulesystem.bean;

import com.elbenex.content.modulesystem.base.BaseBean;

/**
 * The logged-in user (answer of user_current). token and uid come from the log-in answer.
 * Status fields: "1" waiting, "2" passed, "3" failed.
 */
public class UserInfoBean extends BaseBean {
    /**
     * Whenever a log-in is stored, LoginManager.getUserInfo sets this from that log-in's
     * access_token, replacing any token saved inside the user's own JSON.
     */
    private String token;
    /**
     * Replaced by the log-in's uid only when that uid is non-null; otherwise the value read from
     * the user's JSON stays.
     */
    private String uid;
    private String username;
    private String nickname;
    private String headImgUrl;
    private int sex;
    private String identityRoleId;
    private String identityRoleName;
    private String userProvideId;
    private String userProvideStatus;
    private String resourceAuthenticationRecordId;
    private String resourceAuthenticationRecordStatus;
    private double totalRevenue;
    private int totalIntegral;
    private int focusOnCount;
    private int focusMeCount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getIdentityRoleId() {
        return identityRoleId;
    }

    public String getIdentityRoleName() {
        return identityRoleName;
    }

    public String getUserProvideId() {
        return userProvideId;
    }

    public String getUserProvideStatus() {
        return userProvideStatus;
    }

    public String getResourceAuthenticationRecordId() {
        return resourceAuthenticationRecordId;
    }

    public String getResourceAuthenticationRecordStatus() {
        return resourceAuthenticationRecordStatus;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getFocusOnCount() {
        return focusOnCount;
    }

    public int getFocusMeCount() {
        return focusMeCount;
    }
}
