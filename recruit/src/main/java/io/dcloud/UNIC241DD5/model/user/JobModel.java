/*
 * Holds one job posting as listed to a user. It includes the ids of the job and its store, the
 * title, the store name, a cover, the settlement type name, the category name, a salary text and a
 * salary string, the address, the distance and a list of keys. All values are plain fields with
 * getters and setters and no logic.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 职位（求职、任务）
 */
public class JobModel {

    private String id;
    private String storeId;
    private String jobTitle;
    private String storeName;
    private String coverUrl;
    private String settlementTypeName;
    /**
     * Holds only the name of the second-level category, not its id, so it cannot be matched to
     * LevelTwoModel by id.
     */
    private String level2CategoryName;
    /**
     * salaryText and salary are both strings and neither is parsed here, so turning either into a
     * number is left to the caller.
     */
    private String salaryText;
    private String salary;
    private String jobAddress;
    /**
     * This is a boxed Double, so it is null when no distance is given. Unboxing null throws
     * NullPointerException, so check it before formatting.
     */
    private Double distance;
    /**
     * This list can be null rather than empty, so guard it before iterating.
     */
    private List<String> keyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSettlementTypeName() {
        return settlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        this.settlementTypeName = settlementTypeName;
    }

    public String getLevel2CategoryName() {
        return level2CategoryName;
    }

    public void setLevel2CategoryName(String level2CategoryName) {
        this.level2CategoryName = level2CategoryName;
    }

    public String getSalaryText() {
        return salaryText;
    }

    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

}
