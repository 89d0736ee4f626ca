/*
 * Holds one feedback record's detail as parsed from the server reply. It has plain getters and
 * setters and no logic. The nested type holds one entry of the record's status history. The detail
 * screen reads comment, contactPhone, createTime, reportImageUrls and recordChanges, and the
 * remaining fields are only carried.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

import java.util.List;

public class SuggestionDetailEntity {

    private String comment;
    private String contactPhone;
    /**
     * This is a boxed Long, so it may be null. The detail screen passes it unchanged to
     * BaseDateUtils.
     */
    private Long createTime;
    private String id;
    /**
     * Declared as Object, and nothing here reads it.
     */
    private Object replyContent;
    /**
     * Holds the image URLs as one comma-separated string. The detail screen splits it on commas
     * and treats a null or empty value as no images.
     */
    private String reportImageUrls;
    /**
     * Boxed Integer, so a missing value stays null rather than becoming 0.
     */
    private Integer reportStatus;
    private String reportStatusName;
    private Object updateTime;
    private String userId;
    private String userName;
    /**
     * The status adapter shows this list in order and reads its size directly, so it must be
     * non-null when the detail is displayed.
     */
    private List<RecordChangesBean> recordChanges;

    public String getComment() {
        return comment;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public List<RecordChangesBean> getRecordChanges() {
        return recordChanges;
    }

    public Object getReplyContent() {
        return replyContent;
    }

    public String getReportImageUrls() {
        return reportImageUrls;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public String getReportStatusName() {
        return reportStatusName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordChanges(List<RecordChangesBean> recordChanges) {
        this.recordChanges = recordChanges;
    }

    public void setReplyContent(Object replyContent) {
        this.replyContent = replyContent;
    }

    public void setReportImageUrls(String reportImageUrls) {
        this.reportImageUrls = reportImageUrls;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportStatusName(String reportStatusName) {
        this.reportStatusName = reportStatusName;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * One status change. Each row shows its note and creation time, and the other fields are only
     * stored.
     */
    public static class RecordChangesBean {
        private String complaintRecordId;
        /**
         * Boxed Long, passed straight to BaseDateUtils when its row is bound, so it may be null.
         */
        private Long createTime;
        private String id;
        private String note;
        private Integer reportStatus;
        /**
         * Declared as Object here, unlike the String reportStatusName in the outer class.
         */
        private Object reportStatusName;

        public String getComplaintRecordId() {
            return complaintRecordId;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public Integer getReportStatus() {
            return reportStatus;
        }

        public Object getReportStatusName() {
            return reportStatusName;
        }

        public void setComplaintRecordId(String complaintRecordId) {
            this.complaintRecordId = complaintRecordId;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setReportStatus(Integer reportStatus) {
            this.reportStatus = reportStatus;
        }

        public void setReportStatusName(Object reportStatusName) {
            this.reportStatusName = reportStatusName;
        }
    }
}
