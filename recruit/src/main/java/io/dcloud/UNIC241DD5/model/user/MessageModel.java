/*
 * Holds one notice as shown in a list: title, content, creation time, and the jump target fields
 * (jumpType, jumpObjId, courseType and linkUrl). Each field has a plain getter and setter, and any
 * of them may be null.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 通知消息：跳转类型 1-课程 2-求职 4-H5 5-专栏
 */
public class MessageModel {

    private String id;
    private String title;
    private String content;
    /**
     * A boxed Long rather than long, so a missing time stays null. Unboxing it straight into a
     * long throws NullPointerException.
     */
    private Long createTime;
    /**
     * Boxed and nullable like createTime. Compare it with equals or check for null before
     * switching on it.
     */
    private Integer jumpType;
    private String jumpObjId;
    /**
     * Also a nullable Integer. Only a target that needs a course type would set it.
     */
    private Integer courseType;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpObjId() {
        return jumpObjId;
    }

    public void setJumpObjId(String jumpObjId) {
        this.jumpObjId = jumpObjId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
