/*
 * Holds one study record as mutable state, linking a user to a training course or collection with
 * cover URLs, names, a course count and a progress value. Getters return the stored values
 * unchanged, except getCourseType, which substitutes a default when no type has been set. All
 * fields are reference types without initializers, so unset ones read as null.
 */
package io.dcloud.UNIC241DD5.model.user;

public class StudyModel {
    /**
     * collectionCoverUrl : string
     * courseNumber : 0
     * trainCollectionId : string
     * trainCollectionName : string
     * trainCourseId :
     * trainCourseName : string
     * courseCoverUrl : string
     * createTime : 0
     * id : string
     * progressRate : 0
     * userId : string
     * couserType :
     */

    private String collectionCoverUrl;
    private Integer courseNumber;
    private String trainCollectionId;
    private String trainCollectionName;
    private String trainCourseId;
    private String trainCourseName;
    private String courseCoverUrl;
    private Long createTime;
    private String id;
    /**
     * progressRate is an Integer with no range check, so any value, or null, is stored and
     * returned as it is.
     */
    private Integer progressRate;
    private String userId;
    /**
     * The courseType field may hold null even though its getter never returns null, because the
     * setter stores null unchanged.
     */
    private Integer courseType;

    public String getCollectionCoverUrl() {
        return collectionCoverUrl;
    }

    public void setCollectionCoverUrl(String collectionCoverUrl) {
        this.collectionCoverUrl = collectionCoverUrl;
    }

    public Integer getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getTrainCollectionId() {
        return trainCollectionId;
    }

    public void setTrainCollectionId(String trainCollectionId) {
        this.trainCollectionId = trainCollectionId;
    }

    public String getTrainCollectionName() {
        return trainCollectionName;
    }

    public void setTrainCollectionName(String trainCollectionName) {
        this.trainCollectionName = trainCollectionName;
    }

    public String getTrainCourseId() {
        return trainCourseId;
    }

    public void setTrainCourseId(String trainCourseId) {
        this.trainCourseId = trainCourseId;
    }

    public String getTrainCourseName() {
        return trainCourseName;
    }

    public void setTrainCourseName(String trainCourseName) {
        this.trainCourseName = trainCourseName;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(Integer progressRate) {
        this.progressRate = progressRate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCourseType() {
        // A missing type falls back to 1: with courseType null the getter returns 1, and with
        // courseType 2 it returns 2. Through this getter a caller cannot tell an unset type from
        // an explicit 1, and unboxing the result cannot throw NullPointerException.
        if (courseType == null) {
            return 1;
        }
        return courseType;
    }

    /**
     * Stores the argument as given, null included; the default of 1 is applied only when the value
     * is read.
     */
    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

}
