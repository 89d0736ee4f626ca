/*
 * Holds an applicant's resume view. It contains the sign-up record with its ids, state and time,
 * personal data, role and education names, a job count, a score and a list of medals. Most numeric
 * fields are primitives that default to 0 when absent, while the strings and the medal list
 * default to null. Medals are read through the nested MedalJsonListBean, which has only a getter.
 */
package io.dcloud.UNIC241DD5.model.recruit;

import java.util.List;

/**
 * 报名者简历
 */
public class ResumeModel {

    private String id;
    /**
     * signUpState has the same name and type as in JobUserModel. Nothing here converts one class
     * into the other, so copying between them must be done by hand.
     */
    private int signUpState;
    private String userId;
    private String demandJobId;
    private String mobile;
    private int userScoreState;
    /**
     * This list may be null, not just empty, when none is supplied. Check it before iterating, or
     * a for-each loop throws NullPointerException.
     */
    private List<MedalJsonListBean> medalJsonList;
    private String jobTitle;
    private long signUpTime;
    private String realName;
    private int gender;
    private String headImgUrl;
    private String expertRoleName;
    private String educationBackgroundName;
    /**
     * This int count is 0 both when it is absent and when the applicant really has no jobs.
     */
    private int jobNumber;
    /**
     * This is a primitive float, so a missing score reads as 0.0. JobBeforeModel keeps its score
     * as a nullable Float instead.
     */
    private float score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDemandJobId() {
        return demandJobId;
    }

    public void setDemandJobId(String demandJobId) {
        this.demandJobId = demandJobId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserScoreState() {
        return userScoreState;
    }

    public void setUserScoreState(int userScoreState) {
        this.userScoreState = userScoreState;
    }

    public List<MedalJsonListBean> getMedalJsonList() {
        return medalJsonList;
    }

    public void setMedalJsonList(List<MedalJsonListBean> medalJsonList) {
        this.medalJsonList = medalJsonList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public long getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(long signUpTime) {
        this.signUpTime = signUpTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getExpertRoleName() {
        return expertRoleName;
    }

    public void setExpertRoleName(String expertRoleName) {
        this.expertRoleName = expertRoleName;
    }

    public String getEducationBackgroundName() {
        return educationBackgroundName;
    }

    public void setEducationBackgroundName(String educationBackgroundName) {
        this.educationBackgroundName = educationBackgroundName;
    }

    public int getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(int jobNumber) {
        this.jobNumber = jobNumber;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }


    /**
     * 勋章
     */
    public static class MedalJsonListBean {
        /**
         * Only a getter exists, so medalName is set through reflection or stays null.
         */
        private String medalName;

        public String getMedalName() {
            return medalName;
        }
    }
}
