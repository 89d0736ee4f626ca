/*
 * Read-mostly holder for the current user's profile. Only the two unique-id fields have setters,
 * so the others keep their defaults (null strings, 0 ints) unless they are filled by reflection.
 * With those defaults an object missing storeState and resumeState reads as having no store and no
 * resume.
 */
package com.eldalix.base.network.model;

/**
 * 当前登录用户（user/current 与登录接口返回）
 */
public class UserInfo {

    private String id;
    private String nickname;
    private String headImgUrl;
    private String mobile;
    /**
     * 性别
     */
    private int gender;
    /**
     * 店铺（招聘端）状态，0 为没有
     */
    private int storeState;
    /**
     * 简历状态，0 为未填写
     */
    private int resumeState;
    private String qqUniqueId;
    private String wxUniqueId;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public int getStoreState() {
        return storeState;
    }

    public int getResumeState() {
        return resumeState;
    }

    public String getQqUniqueId() {
        return qqUniqueId;
    }

    public void setQqUniqueId(String qqUniqueId) {
        this.qqUniqueId = qqUniqueId;
    }

    public String getWxUniqueId() {
        return wxUniqueId;
    }

    public void setWxUniqueId(String wxUniqueId) {
        this.wxUniqueId = wxUniqueId;
    }
}
