/*
 * Holds one recommended case study: its id, name, banner image, a date, a count and a school name,
 * exposed only through getters and setters with no logic.
 */
package com.elbenex.content.common.bean;

/**
 * 推荐的研究案例
 */
public class StudiesCasesBean {

    private String id;
    private String caseName;
    private String bannerImage;
    /**
     * A long with no conversion done here, and 0 when unset.
     */
    private long learningDate;
    /**
     * An int that stays 0 until setLearningNumber is called.
     */
    private int learningNumber;
    private String schoolName;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getId() {
        return id;
    }

    public long getLearningDate() {
        return learningDate;
    }

    public int getLearningNumber() {
        return learningNumber;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearningDate(long learningDate) {
        this.learningDate = learningDate;
    }

    public void setLearningNumber(int learningNumber) {
        this.learningNumber = learningNumber;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

}
