/*
 * Holds the current user's profile summary as mutable state: avatar URL, nickname, role name,
 * social counts, and job counts grouped by review state. Setters store each value and getters
 * return it unchanged. All fields are boxed numbers or Strings with no initializer, so unset ones
 * are null.
 */
package io.dcloud.UNIC241DD5.model.user;

public class MineModel {

    /**
     * collectionNumber : 0    收藏
     * fansNumber : 0         粉丝
     * focusOnNumber : 0    关注
     * headImgUrl : string
     * nickname : string
     * roleName : string
     * state1JobNumber :  待审核
     * state2JobNumber :   审核驳回
     * state3JobNumber :  已发布
     * totalJobNumber :   全部和草稿一起
     */

    private Integer collectionNumber;
    /**
     * The social counts are Integer, so an absent count is null rather than 0, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer fansNumber;
    private Integer focusOnNumber;
    /**
     * headImgUrl is stored as given, with no check that it is a URL.
     */
    private String headImgUrl;
    private String nickname;
    private String roleName;
    /**
     * The three per-state job counts and totalJobNumber are stored separately and never
     * reconciled. Counts of 2, 1 and 3 with a total of 8 are held unchanged, and no getter adds up
     * the states.
     */
    private Integer state1JobNumber;
    private Integer state2JobNumber;
    private Integer state3JobNumber;
    private Integer totalJobNumber;


    public Integer getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(Integer collectionNumber) {
        this.collectionNumber = collectionNumber;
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

    public Integer getTotalJobNumber() {
        return totalJobNumber;
    }

    public void setTotalJobNumber(Integer totalJobNumber) {
        this.totalJobNumber = totalJobNumber;
    }
}
