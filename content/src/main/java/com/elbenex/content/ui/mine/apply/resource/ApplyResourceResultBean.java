/*
 * Plain data holder with a getter and setter for each field, describing one resource application
 * record: contact details, province and city, an educational services name, a license URL, and a
 * review status with its display name.
 */
package com.elbenex.content.ui.mine.apply.resource;

public class ApplyResourceResultBean {

    private String userId;
    private String id;
    private String contact;
    private String contactPhone;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String educationalServicesName;
    private String licenseUrl;
    /**
     * Numeric status code; statusName carries its text form separately, and nothing here keeps the
     * two in step, so setting one does not update the other.
     */
    private int status;
    private String statusName;
    /**
     * userProvideId is separate from both id and userId, and the class places no rule linking the
     * three.
     */
    private String userProvideId;
    /**
     * Typed as Object rather than String, so whatever value is stored or deserialized here is
     * returned as is, and callers must check its runtime type before using it.
     */
    private Object reason;
    /**
     * Also typed as Object, so this class enforces no particular date or timestamp format.
     */
    private Object createTime;

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEducationalServicesName() {
        return educationalServicesName;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUserProvideId() {
        return userProvideId;
    }

    public Object getReason() {
        return reason;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEducationalServicesName(String educationalServicesName) {
        this.educationalServicesName = educationalServicesName;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserProvideId(String userProvideId) {
        this.userProvideId = userProvideId;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }
}
