/*
 * Bundles the profile header (avatar address, nickname, role name) with several counters for one
 * user's page. Every field is a reference type with a getter and setter pair and no logic, so any
 * field that is not supplied stays null.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 我的页面统计数据
 */
public class UserInfoModel {

    private String headImgUrl;
    private String nickname;
    private String roleName;
    /**
     * The counters are Integer, not int, so a missing value reads back as null. Unboxing such a
     * getter result into an int throws NullPointerException, so check for null before arithmetic
     * or display.
     */
    private Integer fansNumber;
    private Integer focusOnNumber;
    private Integer collectionNumber;
    private Integer totalJobNumber;
    /**
     * The three numbered job counters sit beside totalJobNumber. Nothing here makes them add up to
     * the total, so callers must not assume that they do.
     */
    private Integer state1JobNumber;
    private Integer state2JobNumber;
    private Integer state3JobNumber;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(Integer fansNumber) {
        this.fansNumber = fansNumber;
    }

    public Integer getFocusOnNumber() {
        return focusOnNumber;
    }

    public void setFocusOnNumber(Integer focusOnNumber) {
        this.focusOnNumber = focusOnNumber;
    }

    public Integer getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(Integer collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public Integer getTotalJobNumber() {
        return totalJobNumber;
    }

    public void setTotalJobNumber(Integer totalJobNumber) {
        this.totalJobNumber = totalJobNumber;
    }

    public Integer getState1JobNumber() {
        return state1JobNumber;
    }

    public void setState1JobNumber(Integer state1JobNumber) {
        this.state1JobNumber = state1JobNumber;
    }

    public Integer getState2JobNumber() {
        return state2JobNumber;
    }

    public void setState2JobNumber(Integer state2JobNumber) {
        this.state2JobNumber = state2JobNumber;
    }

    public Integer getState3JobNumber() {
        return state3JobNumber;
    }

    public void setState3JobNumber(Integer state3JobNumber) {
        this.state3JobNumber = state3JobNumber;
    }

}
