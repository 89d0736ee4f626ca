/*
 * Holds one course collection's detail as plain mutable state: scalar fields for buy state,
 * pricing, counts and descriptive text, plus three lists for the courses, membership options and
 * training exams attached to it. Nothing is computed or validated. Each setter stores its argument
 * and each getter hands it back unchanged. Every field is a reference type with no initializer, so
 * anything never set reads as null. Unboxing such a getter's result into a primitive throws
 * NullPointerException.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 课程集锦
 */
public class CollDetailsModel {

    /**
     * buyState : 0
     * isCollected : true
     * collectionCoverUrl : string
     * collectionDetails : string
     * collectionDigest : string
     * collectionName : string
     * courseNumber :
     * createTime : 0
     * id : string
     * isMembershipFreeBuyState : true
     * price : 0
     * sellType : l
     * subscribeNumber : 0
     */

    private Integer buyState;
    /**
     * The keys listed above as isCollected and isMembershipFreeBuyState are held in fields without
     * the is prefix. Each of these fields can be read through an is-named and a get-named
     * accessor, and both accessors return the same value.
     */
    private Boolean collected;
    private String collectionCoverUrl;
    private String collectionDetails;
    private String collectionDigest;
    private String collectionName;
    private Integer courseNumber;
    private Long createTime;
    private String id;
    private Boolean membershipFreeBuyState;
    /**
     * Price is a Float, so a missing price stays null and is distinct from a price of 0.
     */
    private Float price;
    private Integer sellType;
    private Integer subscribeNumber;

    /**
     * The lists are stored by reference and returned as they are, so a caller that changes a
     * returned list also changes this object's list. A list that was never set reads as null
     * rather than empty.
     */
    private List<CollCourseModel> courseList;
    /**
     * Membership entries use the nested type declared in CollCourseModel, the same element type
     * that CourseDetailModel's membershipList uses, so code reading membership entries works with
     * both models.
     */
    private List<CollCourseModel.MembershipListDTO> membershipList;
    private List<ExamModel> trainExamList;

    public Integer getBuyState() {
        return buyState;
    }

    public void setBuyState(Integer buyState) {
        this.buyState = buyState;
    }

    public Boolean isCollected() {
        return collected;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public String getCollectionCoverUrl() {
        return collectionCoverUrl;
    }

    public void setCollectionCoverUrl(String collectionCoverUrl) {
        this.collectionCoverUrl = collectionCoverUrl;
    }

    public String getCollectionDetails() {
        return collectionDetails;
    }

    public void setCollectionDetails(String collectionDetails) {
        this.collectionDetails = collectionDetails;
    }

    public String getCollectionDigest() {
        return collectionDigest;
    }

    public void setCollectionDigest(String collectionDigest) {
        this.collectionDigest = collectionDigest;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public Integer getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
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

    public Boolean isMembershipFreeBuyState() {
        return membershipFreeBuyState;
    }

    public void setMembershipFreeBuyState(Boolean membershipFreeBuyState) {
        this.membershipFreeBuyState = membershipFreeBuyState;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Integer getSellType() {
        return sellType;
    }

    public void setSellType(Integer sellType) {
        this.sellType = sellType;
    }

    public Integer getSubscribeNumber() {
        return subscribeNumber;
    }

    public void setSubscribeNumber(Integer subscribeNumber) {
        this.subscribeNumber = subscribeNumber;
    }

    /**
     * Returns the same field as isCollected(), so the two accessors cannot disagree.
     */
    public Boolean getCollected() {
        return collected;
    }

    public Boolean getMembershipFreeBuyState() {
        return membershipFreeBuyState;
    }


    public List<CollCourseModel> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CollCourseModel> courseList) {
        this.courseList = courseList;
    }


    public List<CollCourseModel.MembershipListDTO> getMembershipList() {
        return membershipList;
    }

    public void setMembershipList(List<CollCourseModel.MembershipListDTO> membershipList) {
        this.membershipList = membershipList;
    }


    public List<ExamModel> getTrainExamList() {
        return trainExamList;
    }

    public void setTrainExamList(List<ExamModel> trainExamList) {
        this.trainExamList = trainExamList;
    }
}
