/*
 * Holds one item that may be a single course or a collection. The course fields (courseId,
 * trainCourseId, courseName, cover, type, price) and the collection fields (collectionName, cover,
 * course count, subscriber count) sit side by side in one class. It also nests MembershipListDTO
 * for member prices.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 课程或专栏（合集）
 */
public class CollCourseModel {

    /**
     * id, courseId and trainCourseId are separate identifiers. Since all three are strings, choose
     * the one the target lookup expects.
     */
    private String id;
    private String courseId;
    private String trainCourseId;
    private String courseName;
    private String courseCoverUrl;
    /**
     * This is an Integer, so it is null when absent, and unboxing it in a switch or comparison
     * throws NullPointerException.
     */
    private Integer courseType;
    /**
     * This is a primitive long, so it reads as 0 when absent.
     */
    private long createTime;
    /**
     * This is a nullable Float: null means no price was given, which is different from a price of
     * 0.
     */
    private Float price;
    private String collectionName;
    private String collectionCoverUrl;
    /**
     * The counts are Integer and may be null.
     */
    private Integer courseNumber;
    private Integer subscribeNumber;
    /**
     * This is a primitive int, so an unset value reads as 0. This class does not define its codes.
     */
    private int freeState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTrainCourseId() {
        return trainCourseId;
    }

    public void setTrainCourseId(String trainCourseId) {
        this.trainCourseId = trainCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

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

    public Integer getSubscribeNumber() {
        return subscribeNumber;
    }

    public void setSubscribeNumber(Integer subscribeNumber) {
        this.subscribeNumber = subscribeNumber;
    }

    public int getFreeState() {
        return freeState;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }


    /**
     * 会员价
     */
    public static class MembershipListDTO {
        /**
         * These fields have getters only, so they are set through reflection or left null. price
         * is a nullable Float, like the outer price.
         */
        private String membershipId;
        private String membershipName;
        private Float price;

        public String getMembershipId() {
            return membershipId;
        }

        public String getMembershipName() {
            return membershipName;
        }

        public Float getPrice() {
            return price;
        }
    }
}
