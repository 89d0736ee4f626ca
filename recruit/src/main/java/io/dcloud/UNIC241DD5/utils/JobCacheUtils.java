/*
 * Keeps one in-memory draft of a job posting that callers fill in step by step. getInstance always
 * returns the same object, which LazyHolder builds on first use, so every caller reads and writes
 * the same fields through the getters and setters. The draft lives only as long as the process
 * holds this object, and clean sets every field back to its starting value. A new draft should
 * begin with clean, or values left over from the previous draft remain.
 */
package io.dcloud.UNIC241DD5.utils;

import java.util.List;

/**
 * 正在发布或编辑的职位草稿（发布各步骤共用），发布完成或放弃后 clean
 */
public class JobCacheUtils {

    /**
     * Starts as false, and clean sets it back to false; inside this class only isEdit reads it.
     */
    private boolean edit;
    private String id;
    private String title;
    private String depict;
    /**
     * Optional numbers are held as Integer or Long so that null can mean not set. After clean, a
     * caller that unboxes one of them into int or long gets a NullPointerException.
     */
    private Integer genderRequire;
    private String houseNumber;
    private String imgHttpUrl;
    private String imgPath;
    private Integer jobTimeType;
    private Integer jobType;
    private String level1CategoryId;
    private String level2CategoryId;
    private String locationAddress;
    private String locationCoordinates;
    /**
     * This is the only field with a non-null start value: a primitive int set to 1 here and set to
     * 1 again in clean.
     */
    private int salaryType = 1;
    private String salaryUnit;
    private Integer smsState;
    private Long startTime;
    private Long endTime;
    private String experienceRequire;
    private String experienceRequireName;
    private String contactPhone;
    /**
     * setKeyList and setWelfareList store the caller's own list object, so later changes to that
     * list also change the draft.
     */
    private List<String> keyList;
    private String maxSalary;
    private String minSalary;
    /**
     * salary, minSalary and maxSalary are separate strings, and setting one leaves the others
     * unchanged.
     */
    private String salary;
    private String settlementTypeId;
    private String welfare;
    private List<String> welfareList;
    private String smsCode;
    private Integer contactType;

    /**
     * Private, so the one instance held in LazyHolder is the only instance.
     */
    private JobCacheUtils() {
    }

    public static JobCacheUtils getInstance() {
        // The JVM initializes LazyHolder once, on first access, even when calls run concurrently,
        // so INSTANCE is built the first time this method runs.
        return LazyHolder.INSTANCE;
    }

    /**
     * 清空草稿
     */
    public void clean() {
        // Each field goes back to its declared starting value: false for edit, 1 for salaryType
        // and null for all the rest. Any field added to the class must also be reset here, or it
        // keeps its value from one draft to the next.
        edit = false;
        id = null;
        title = null;
        depict = null;
        genderRequire = null;
        houseNumber = null;
        imgHttpUrl = null;
        imgPath = null;
        jobTimeType = null;
        jobType = null;
        level1CategoryId = null;
        level2CategoryId = null;
        locationAddress = null;
        locationCoordinates = null;
        salaryType = 1;
        salaryUnit = null;
        smsState = null;
        startTime = null;
        endTime = null;
        experienceRequire = null;
        experienceRequireName = null;
        contactPhone = null;
        // The lists are dropped, not emptied, so a list returned earlier by getKeyList or
        // getWelfareList keeps its items.
        keyList = null;
        maxSalary = null;
        minSalary = null;
        salary = null;
        settlementTypeId = null;
        welfare = null;
        welfareList = null;
        smsCode = null;
        contactType = null;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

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

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public Integer getGenderRequire() {
        return genderRequire;
    }

    public void setGenderRequire(Integer genderRequire) {
        this.genderRequire = genderRequire;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getImgHttpUrl() {
        return imgHttpUrl;
    }

    public void setImgHttpUrl(String imgHttpUrl) {
        this.imgHttpUrl = imgHttpUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Integer getJobTimeType() {
        return jobTimeType;
    }

    public void setJobTimeType(Integer jobTimeType) {
        this.jobTimeType = jobTimeType;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public String getLevel1CategoryId() {
        return level1CategoryId;
    }

    public void setLevel1CategoryId(String level1CategoryId) {
        this.level1CategoryId = level1CategoryId;
    }

    public String getLevel2CategoryId() {
        return level2CategoryId;
    }

    public void setLevel2CategoryId(String level2CategoryId) {
        this.level2CategoryId = level2CategoryId;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationCoordinates() {
        return locationCoordinates;
    }

    public void setLocationCoordinates(String locationCoordinates) {
        this.locationCoordinates = locationCoordinates;
    }

    /**
     * The other number getters return Integer or Long and may return null, but this one returns a
     * plain int.
     */
    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryUnit() {
        return salaryUnit;
    }

    public void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public Integer getSmsState() {
        return smsState;
    }

    public void setSmsState(Integer smsState) {
        this.smsState = smsState;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getExperienceRequire() {
        return experienceRequire;
    }

    public void setExperienceRequire(String experienceRequire) {
        this.experienceRequire = experienceRequire;
    }

    public String getExperienceRequireName() {
        return experienceRequireName;
    }

    public void setExperienceRequireName(String experienceRequireName) {
        this.experienceRequireName = experienceRequireName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSettlementTypeId() {
        return settlementTypeId;
    }

    public void setSettlementTypeId(String settlementTypeId) {
        this.settlementTypeId = settlementTypeId;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public List<String> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<String> welfareList) {
        this.welfareList = welfareList;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public Integer getContactType() {
        return contactType;
    }

    public void setContactType(Integer contactType) {
        this.contactType = contactType;
    }

    private static final class LazyHolder {
        /**
         * Built when LazyHolder is first loaded, which happens inside getInstance and not when
         * JobCacheUtils itself is loaded.
         */
        private static final JobCacheUtils INSTANCE = new JobCacheUtils();
    }
}
