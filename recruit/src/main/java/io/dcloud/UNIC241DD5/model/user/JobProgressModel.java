/*
 * Holds one application's progress as read back for display: the job and store it belongs to, a
 * progress and a store-rating state, the store's score, and a list of timestamped log entries. The
 * outer fields all have plain getters and setters. The nested LogListBean has getters only, so
 * nothing in this class can fill it.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 报名进度
 */
public class JobProgressModel {

    private String id;
    private String demandJobId;
    private String storeLogo;
    private String storeId;
    private String jobTitle;
    private String storeName;
    private String salary;
    private String contactPhone;
    /**
     * An int, so it reads 0 when never set; no code here gives meaning to its values.
     */
    private int progressState;
    /**
     * Kept apart from storeScore, which is also 0 until set, so a 0 score alone does not show
     * whether a rating exists.
     */
    private int storeScoreState;
    private float storeScore;
    /**
     * Stays null until setLogList is called, so callers must check for null as well as for an
     * empty list.
     */
    private List<LogListBean> logList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemandJobId() {
        return demandJobId;
    }

    public void setDemandJobId(String demandJobId) {
        this.demandJobId = demandJobId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getProgressState() {
        return progressState;
    }

    public void setProgressState(int progressState) {
        this.progressState = progressState;
    }

    public int getStoreScoreState() {
        return storeScoreState;
    }

    public void setStoreScoreState(int storeScoreState) {
        this.storeScoreState = storeScoreState;
    }

    public float getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(float storeScore) {
        this.storeScore = storeScore;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }


    /**
     * 进度记录
     */
    public static class LogListBean {
        /**
         * LogListBean has no setters or constructor, so msgInfo stays null and createTime stays 0
         * unless set by other means.
         */
        private String msgInfo;
        private long createTime;

        public String getMsgInfo() {
            return msgInfo;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
