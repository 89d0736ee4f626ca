/*
 * Holds one exam record: an id, a name, a question count, the submitState and state codes, and a
 * creation time.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 考试记录
 */
public class ExamModel {

    private String id;
    private String examName;
    /**
     * This is an Integer, so it is null when absent.
     */
    private Integer questionNumber;
    /**
     * submitState and state are separate primitive ints. Both read 0 when unset, and this class
     * does not define their codes.
     */
    private int submitState;
    private int state;
    /**
     * This is a boxed Long, so it is null when absent; unbox it only after a null check.
     */
    private Long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getSubmitState() {
        return submitState;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
