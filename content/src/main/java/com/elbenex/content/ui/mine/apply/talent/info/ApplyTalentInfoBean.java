/*
 * Carries one talent application record as a flat set of string, int and long fields with getters
 * and setters, and lets it travel between Android components as a Parcel. writeToParcel and the
 * Parcel constructor stream the same 28 values in the same fixed order, which is not the
 * declaration order, and CREATOR calls that constructor to rebuild the object. The info screen
 * reads recordStatus to pick its status text and splits relevantCertificatesUrl on commas into the
 * items of its picture grid.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyTalentInfoBean implements Parcelable {
    private String areasOfExpertise;
    private String belongsTo;
    private String career;
    private String cityId;
    private String cityName;
    private String contactEmail;
    private String contactPhoneNumber;
    /**
     * The one long field: it is written with writeLong and read with readLong, and pairing it with
     * an int call would shift every later value.
     */
    private long createTime;
    private String des;
    private String educationalBackground;
    private String educationalBackgroundName;
    private String headImgUrl;
    private String id;
    private String identityRoleId;
    private String identityRoleName;
    private String nickName;
    private String pageView;
    private String provinceId;
    private String provinceName;
    private String realName;
    /**
     * Shown, after a prefix, only when recordStatus is 3.
     */
    private String reason;
    /**
     * Status code. MineApplyTalentInfoActivity renders 1, 2 and 3 with distinct texts and leaves
     * its status view untouched for any other value.
     */
    private int recordStatus;
    private String recordStatusName;
    /**
     * Comma-separated in the form the activity expects, so "a,b,c" becomes three grid cells. It
     * must be non-null by the time showContent runs, because split is called on it directly.
     */
    private String relevantCertificatesUrl;
    private String totalIntegral;
    private String totalRevenue;
    private String userId;
    private int version;

    /**
     * Leaves every string field null and every number zero; callers fill the object through the
     * setters.
     */
    public ApplyTalentInfoBean() {
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field to rebuild instances
     * and arrays when unparceling.
     */
    public static final Parcelable.Creator<ApplyTalentInfoBean> CREATOR = new Parcelable.Creator<ApplyTalentInfoBean>() {
        @Override
        public ApplyTalentInfoBean createFromParcel(Parcel source) {
            return new ApplyTalentInfoBean(source);
        }

        @Override
        public ApplyTalentInfoBean[] newArray(int size) {
            // Only allocates; the slots stay null until they are filled from the parcel.
            return new ApplyTalentInfoBean[size];
        }
    };

    /**
     * Reads values back in exactly the sequence writeToParcel writes them, because a Parcel keeps
     * no field names and each read takes whatever comes next. Swapping two string reads would
     * silently exchange their values, and swapping a string read with readInt would misalign
     * everything after it.
     */
    protected ApplyTalentInfoBean(Parcel in) {
        this.id = in.readString();
        // The second slot is an int, matching writeInt(recordStatus) as the second write.
        this.recordStatus = in.readInt();
        this.recordStatusName = in.readString();
        this.reason = in.readString();
        this.userId = in.readString();
        this.realName = in.readString();
        this.headImgUrl = in.readString();
        this.nickName = in.readString();
        this.totalIntegral = in.readString();
        this.totalRevenue = in.readString();
        this.pageView = in.readString();
        this.identityRoleId = in.readString();
        this.identityRoleName = in.readString();
        // version is the other int and the fourteenth value in the stream.
        this.version = in.readInt();
        this.provinceId = in.readString();
        this.provinceName = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        // The nineteenth value is the long.
        this.createTime = in.readLong();
        this.career = in.readString();
        this.areasOfExpertise = in.readString();
        this.des = in.readString();
        this.contactPhoneNumber = in.readString();
        this.contactEmail = in.readString();
        this.relevantCertificatesUrl = in.readString();
        this.educationalBackground = in.readString();
        this.educationalBackgroundName = in.readString();
        // This is the last value read. A new field must be added here and in writeToParcel at the
        // same position, or the reads fall out of step with the writes.
        this.belongsTo = in.readString();
    }

    /**
     * Plain accessors that neither convert nor default a value, so an unset string field returns
     * null and an unset number returns 0.
     */
    public String getAreasOfExpertise() {
        return areasOfExpertise;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public String getCareer() {
        return career;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDes() {
        return des;
    }

    public String getEducationalBackground() {
        return educationalBackground;
    }

    public String getEducationalBackgroundName() {
        return educationalBackgroundName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdentityRoleId() {
        return identityRoleId;
    }

    public String getIdentityRoleName() {
        return identityRoleName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPageView() {
        return pageView;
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

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getRecordStatusName() {
        return recordStatusName;
    }

    public String getRelevantCertificatesUrl() {
        return relevantCertificatesUrl;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Setters store values as given, with no checks; recordStatus, for example, accepts any int.
     */
    public void setAreasOfExpertise(String areasOfExpertise) {
        this.areasOfExpertise = areasOfExpertise;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEducationalBackground(String educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public void setEducationalBackgroundName(String educationalBackgroundName) {
        this.educationalBackgroundName = educationalBackgroundName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityRoleId(String identityRoleId) {
        this.identityRoleId = identityRoleId;
    }

    public void setIdentityRoleName(String identityRoleName) {
        this.identityRoleName = identityRoleName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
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

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRecordStatusName(String recordStatusName) {
        this.recordStatusName = recordStatusName;
    }

    public void setRelevantCertificatesUrl(String relevantCertificatesUrl) {
        this.relevantCertificatesUrl = relevantCertificatesUrl;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 28 fields as String, int or long, in the order the Parcel constructor reads them.
     * That order, not the field names, is the contract between the two.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.recordStatus);
        dest.writeString(this.recordStatusName);
        dest.writeString(this.reason);
        dest.writeString(this.userId);
        dest.writeString(this.realName);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.totalIntegral);
        dest.writeString(this.totalRevenue);
        dest.writeString(this.pageView);
        dest.writeString(this.identityRoleId);
        dest.writeString(this.identityRoleName);
        dest.writeInt(this.version);
        dest.writeString(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeLong(this.createTime);
        dest.writeString(this.career);
        dest.writeString(this.areasOfExpertise);
        dest.writeString(this.des);
        dest.writeString(this.contactPhoneNumber);
        dest.writeString(this.contactEmail);
        dest.writeString(this.relevantCertificatesUrl);
        dest.writeString(this.educationalBackground);
        dest.writeString(this.educationalBackgroundName);
        dest.writeString(this.belongsTo);
    }
}
