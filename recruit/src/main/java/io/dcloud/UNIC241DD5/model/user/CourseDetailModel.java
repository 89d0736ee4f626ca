/*
 * Holds the detail of a single course as mutable state: sale and buy status, text and cover
 * fields, the attached file's name, URL and duration, and lists of membership options and training
 * exams. Each setter stores its argument and each getter returns it unchanged, with no checks or
 * derived values. All fields are reference types without initializers, so any field that is never
 * set reads as null.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

public class CourseDetailModel {


    /**
     * buyState : 0
     * isCollected : true
     * courseCoverUrl : string
     * courseDetails : string
     * courseDigest : string
     * courseName : string
     * courseType : 1 2
     * createTime : 0
     * fileDuration : fileName :fileUrl ：
     * id : string
     * isMembershipFreeBuyState : true
     * membershipList [ audit : id : isBuy :  price :  sellType :  sort :
     *          subscribeNumber :
     * price : 0
     * sellType : l
     * separateSellState :
     * subscribeNumber : 0
     * videoCoverUrl :
     */

    private Integer buyState;
    /**
     * The collected and membershipFreeBuyState fields correspond to the isCollected and
     * isMembershipFreeBuyState keys above. Each has both an is-named and a get-named reader, and
     * both return the same value.
     */
    private Boolean collected;
    private String courseCoverUrl;
    private String courseDetails;
    private String courseDigest;
    private String courseName;
    /**
     * courseType is an Integer with no range check here, so any value, or null, is stored as
     * given.
     */
    private Integer courseType;
    private Long createTime;
    /**
     * fileDuration is typed Object, so it keeps whatever value was set, whether a number, a string
     * or null. Callers must test its runtime type before casting, or a ClassCastException follows.
     */
    private Object fileDuration;
    private String fileName;
    private String fileUrl;
    private String id;
    private Boolean membershipFreeBuyState;
    private Float price;
    private Integer sellType;
    /**
     * separateSellState is kept apart from sellType, and this class never sets either one from the
     * other.
     */
    private Integer separateSellState;
    private Integer subscribeNumber;
    private String videoCoverUrl;

    /**
     * Membership entries use the nested type from CollCourseModel, the same type as
     * CollDetailsModel's membershipList.
     */
    private List<CollCourseModel.MembershipListDTO> membershipList;
    /**
     * Both lists are held by reference: the getters return the stored list itself, so edits made
     * through it show up here. A list that was never set is null, not empty.
     */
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

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }

    public String getCourseDigest() {
        return courseDigest;
    }

    public void setCourseDigest(String courseDigest) {
        this.courseDigest = courseDigest;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw stored object, with no conversion to a number.
     */
    public Object getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(Object fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public Integer getSeparateSellState() {
        return separateSellState;
    }

    public void setSeparateSellState(Integer separateSellState) {
        this.separateSellState = separateSellState;
    }

    public Integer getSubscribeNumber() {
        return subscribeNumber;
    }

    public void setSubscribeNumber(Integer subscribeNumber) {
        this.subscribeNumber = subscribeNumber;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Returns the same field as isCollected(), so the two never differ.
     */
    public Boolean getCollected() {
        return collected;
    }

    public Boolean getMembershipFreeBuyState() {
        return membershipFreeBuyState;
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
