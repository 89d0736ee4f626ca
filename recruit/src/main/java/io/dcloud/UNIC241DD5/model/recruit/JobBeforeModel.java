/*
 * Describes one earlier job of an applicant: its title, store name, start and end dates and a
 * score.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 报名者以往工作
 */
public class JobBeforeModel {

    private String id;
    private String jobTitle;
    /**
     * The dates are boxed Long values, so either can be null, and unboxing a null into long throws
     * NullPointerException. Their unit is not fixed here.
     */
    private Long startDate;
    private Long endDate;
    private String storeName;
    /**
     * This is a boxed Float, so it is null when no score was set.
     */
    private Float score;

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

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

}
