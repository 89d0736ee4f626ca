/*
 * Describes one applicant row. It holds the sign-up record id, the user id and job id it links,
 * contact and profile data, the sign-up time and states, and a salary string. It also has a select
 * flag that a caller can toggle with setSelect. All members are plain fields with getter and
 * setter pairs.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 报名者
 */
public class JobUserModel {

    /**
     * id, userId and demandJobId are three separate identifiers. Because all three are strings,
     * passing one where another is expected still compiles.
     */
    private String id;
    private String userId;
    private String demandJobId;
    /**
     * Starts false, and only setSelect changes it.
     */
    private boolean select;
    private String mobile;
    private String headImgUrl;
    private String jobTitle;
    private long signUpTime;
    private String realName;
    /**
     * gender, userScoreState and signUpState are primitive ints, so unset values read as 0. This
     * class does not define what their codes mean.
     */
    private int gender;
    private int userScoreState;
    private int signUpState;
    /**
     * The salary is kept as a string, not a number, so parse it before doing any arithmetic.
     */
    private String salary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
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

    public int getUserScoreState() {
        return userScoreState;
    }

    public void setUserScoreState(int userScoreState) {
        this.userScoreState = userScoreState;
    }

    public int getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

}
