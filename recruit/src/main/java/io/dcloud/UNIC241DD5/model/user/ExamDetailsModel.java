/*
 * Holds one exam or assignment record as mutable state: names and links, timing, attempt limits,
 * question counts and scores, submission status, and the identifiers of the related course, exam
 * and paper. Each setter stores its argument and each getter returns it unchanged, and no value is
 * derived, checked or converted. Every field is a reference type without an initializer, so an
 * unset field reads as null. Unboxing such a getter's result into int or long throws
 * NullPointerException.
 */
package io.dcloud.UNIC241DD5.model.user;

import io.dcloud.UNIC241DD5.model.IdModel;

import java.util.List;

/**
 * 问答
 */
public class ExamDetailsModel {
    /**
     * courseCoverUrl : string
     * courseNumber : 0  状态1：经过次数 状态2:任务数量
     * courseType : 1  状态1.考试 2 作业
     * errorNumber : : 错误数量
     * examName : string
     * expirationTime : 0 截止时间
     * h5Url：  H5地址
     * id : string
     * list []
     * needExpiration : 1 是否允许过期提交 0:允许，1：不允许
     * participateTimeLimit：参加次数
     * questionNumber : 0
     * rightNumber : 0
     * score : 0
     * startTime : 0
     * state : 1
     * submitState : 提交的形式 0未提交  1已提交{状态2}  状态1补考 2 非补考
     * submitTime : 0
     * totalScore : 0
     * trainCourseId : string
     * trainCourseTitle : string
     * trainExamId : string
     * trainPaperId : string
     */

    private String courseCoverUrl;
    /**
     * courseNumber is stored and returned the same way whatever the state is, because nothing here
     * switches on state.
     */
    private Integer courseNumber;
    private Integer courseType;
    /**
     * errorNumber, rightNumber and questionNumber are stored independently. Nothing keeps
     * rightNumber plus errorNumber equal to questionNumber, so values of 2, 7 and 10 are accepted
     * as they are.
     */
    private Integer errorNumber;
    private String examName;
    private String h5Url;
    /**
     * expirationTime, startTime and submitTime are Long values stored without unit conversion or
     * ordering checks, so a startTime later than expirationTime is kept as given.
     */
    private Long expirationTime;
    private String id;
    /**
     * The list is kept by reference: getList returns the stored list itself, so changes made
     * through it affect this object. An unset list is null rather than empty.
     */
    private List<IdModel> list;
    /**
     * needExpiration and participateTimeLimit are only stored here. This class blocks no
     * submission or attempt because of them.
     */
    private Integer needExpiration;
    private Integer participateTimeLimit;
    private Integer questionNumber;
    private Integer rightNumber;
    /**
     * score and totalScore are independent, and no ratio or percentage is computed. To show 45 out
     * of 50 as 90%, a caller must divide the two itself, after checking that totalScore is neither
     * null nor 0.
     */
    private Integer score;
    private Long startTime;
    private Integer state;
    /**
     * submitState and state are separate codes with no constraint between them, so any pairing,
     * including nulls, is accepted.
     */
    private Integer submitState;
    private Long submitTime;
    private Integer totalScore;
    private String trainCourseId;
    private String trainCourseTitle;
    private String trainExamId;
    private String trainPaperId;

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public Integer getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<IdModel> getList() {
        return list;
    }

    public void setList(List<IdModel> list) {
        this.list = list;
    }

    public Integer getNeedExpiration() {
        return needExpiration;
    }

    public void setNeedExpiration(Integer needExpiration) {
        this.needExpiration = needExpiration;
    }

    public Integer getParticipateTimeLimit() {
        return participateTimeLimit;
    }

    public void setParticipateTimeLimit(Integer participateTimeLimit) {
        this.participateTimeLimit = participateTimeLimit;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        this.questionNumber = questionNumber;
    }

    public Integer getRightNumber() {
        return rightNumber;
    }

    public void setRightNumber(Integer rightNumber) {
        this.rightNumber = rightNumber;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getSubmitState() {
        return submitState;
    }

    public void setSubmitState(Integer submitState) {
        this.submitState = submitState;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public String getTrainCourseId() {
        return trainCourseId;
    }

    public void setTrainCourseId(String trainCourseId) {
        this.trainCourseId = trainCourseId;
    }

    public String getTrainCourseTitle() {
        return trainCourseTitle;
    }

    public void setTrainCourseTitle(String trainCourseTitle) {
        this.trainCourseTitle = trainCourseTitle;
    }

    public String getTrainExamId() {
        return trainExamId;
    }

    public void setTrainExamId(String trainExamId) {
        this.trainExamId = trainExamId;
    }

    public String getTrainPaperId() {
        return trainPaperId;
    }

    public void setTrainPaperId(String trainPaperId) {
        this.trainPaperId = trainPaperId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
