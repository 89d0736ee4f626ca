/*
 * Plain mutable holder for a posting's summary counts and status: twelve nullable fields with
 * getters and setters, no parcel support and no logic of its own. Its field names and types match
 * the same-named fields of PreViewModel, so values can be copied across one by one, but nothing
 * here links the two classes.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null until its setter
 * runs.
 */
public class StationModel {
    private Integer completeNumber;
    private Long createTime;
    private Integer giveUpNumber;
    private String id;
    private String jobTitle;
    private Integer recruitState;
    private Integer state;
    private Integer todayExposureNumber;
    private Integer totalSignUpNumber;
    private Integer visitNumber;
    private Integer waitEnrollNumber;
    private Integer waitSettlementNumber;

    /**
     * Integer and Long getters return boxed values that may be null; unboxing without a check
     * throws a NullPointerException.
     */
    public Integer getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(Integer completeNumber) {
        this.completeNumber = completeNumber;
    }

    /**
     * createTime is a Long stored as given; this class does not interpret or convert it.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getGiveUpNumber() {
        return giveUpNumber;
    }

    public void setGiveUpNumber(Integer giveUpNumber) {
        this.giveUpNumber = giveUpNumber;
    }

    /**
     * The id is a plain string with no format check; setters here accept any value, including
     * null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Integer getRecruitState() {
        return recruitState;
    }

    public void setRecruitState(Integer recruitState) {
        this.recruitState = recruitState;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getTodayExposureNumber() {
        return todayExposureNumber;
    }

    public void setTodayExposureNumber(Integer todayExposureNumber) {
        this.todayExposureNumber = todayExposureNumber;
    }

    public Integer getTotalSignUpNumber() {
        return totalSignUpNumber;
    }

    public void setTotalSignUpNumber(Integer totalSignUpNumber) {
        this.totalSignUpNumber = totalSignUpNumber;
    }

    public Integer getVisitNumber() {
        return visitNumber;
    }

    public void setVisitNumber(Integer visitNumber) {
        this.visitNumber = visitNumber;
    }

    public Integer getWaitEnrollNumber() {
        return waitEnrollNumber;
    }

    public void setWaitEnrollNumber(Integer waitEnrollNumber) {
        this.waitEnrollNumber = waitEnrollNumber;
    }

    public Integer getWaitSettlementNumber() {
        return waitSettlementNumber;
    }

    public void setWaitSettlementNumber(Integer waitSettlementNumber) {
        this.waitSettlementNumber = waitSettlementNumber;
    }
}
