/*
 * Describes one of the user's own applications for a listing: the listing and store ids, the
 * contact phone, the cover image, the title, the address, the salary, the distance, and the
 * sign-up state and time. Every field has a plain getter and setter, with no checks or derived
 * values.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 我的报名
 */
public class MineJobModel {

    private String id;
    private String demandJobId;
    private String storeId;
    private String contactPhone;
    private String coverUrl;
    private String jobTitle;
    /**
     * A boxed Double, so a missing distance stays null rather than 0.0, and formatting code must
     * check for null first.
     */
    private Double distance;
    private String jobAddress;
    /**
     * Salary is kept as text, so no arithmetic or sorting by amount can be done on it here.
     */
    private String salary;
    /**
     * A primitive int, so an unset state reads 0 and looks the same as a state whose value is 0.
     */
    private int signUpState;
    /**
     * A nullable Long. Unlike signUpState, it can show that the time was never given.
     */
    private Long signUpTime;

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public Long getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(Long signUpTime) {
        this.signUpTime = signUpTime;
    }

}
