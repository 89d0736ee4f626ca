/*
 * Holds one certification record for a user (identity, contact, province and city, a service name,
 * comma-joined licence image URLs, a review status and a reason) and lets it travel between
 * Android components as a Parcelable. writeToParcel and the protected constructor form a pair: the
 * constructor must read fields in exactly the order and types writeToParcel writes them. CREATOR
 * routes every parcel read through that constructor.
 */
package com.elbenex.content.ui.mine.apply.resource.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyResourceInfoBean implements Parcelable {

    private String id;
    private String userId;
    private String userProvideId;
    private String realName;
    private String contact;
    private String contactPhone;
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String educationalServicesName;
    /**
     * Holds one or more image URLs joined by commas; the info screen splits on "," so
     * "a.jpg,b.jpg" shows two pictures.
     */
    private String licenseUrl;
    /**
     * Rejection reason; the info screen shows it only when status is 3.
     */
    private String reason;
    /**
     * Review state read by the info screen: 1 means under review, 2 approved, 3 rejected. Any
     * other value gets no status text there.
     */
    private int status;
    private long createTime;
    private String statusName;
    /**
     * Leaves every string null and status and createTime at 0; a status of 0 matches none of the
     * info screen's branches.
     */
    public ApplyResourceInfoBean() {
    }

    /**
     * Reads must mirror writeToParcel one for one. Swapping two readString calls silently puts
     * values in the wrong fields, and a mismatched readInt or readLong shifts every field read
     * after it.
     */
    protected ApplyResourceInfoBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        userProvideId = in.readString();
        realName = in.readString();
        contact = in.readString();
        contactPhone = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        educationalServicesName = in.readString();
        licenseUrl = in.readString();
        reason = in.readString();
        status = in.readInt();
        createTime = in.readLong();
        statusName = in.readString();
    }


    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEducationalServicesName() {
        return educationalServicesName;
    }

    public String getId() {
        return id;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserProvideId() {
        return userProvideId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEducationalServicesName(String educationalServicesName) {
        this.educationalServicesName = educationalServicesName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserProvideId(String userProvideId) {
        this.userProvideId = userProvideId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(userId);
        parcel.writeString(userProvideId);
        parcel.writeString(realName);
        parcel.writeString(contact);
        parcel.writeString(contactPhone);
        parcel.writeString(cityId);
        parcel.writeString(cityName);
        parcel.writeString(provinceId);
        parcel.writeString(provinceName);
        parcel.writeString(educationalServicesName);
        parcel.writeString(licenseUrl);
        parcel.writeString(reason);
        parcel.writeInt(status);
        parcel.writeLong(createTime);
        parcel.writeString(statusName);
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the parcel constructor, and newArray returns an array of nulls for typed array
     * reads.
     */
    public static final Creator<ApplyResourceInfoBean> CREATOR = new Creator<ApplyResourceInfoBean>() {
        @Override
        public ApplyResourceInfoBean createFromParcel(Parcel in) {
            return new ApplyResourceInfoBean(in);
        }

        @Override
        public ApplyResourceInfoBean[] newArray(int size) {
            return new ApplyResourceInfoBean[size];
        }
    };
}
