/*
 * Holds one talent's profile as the detail screen shows it: name, avatar, role, signature,
 * location, counts, follow flag and a list of TaskTypeBean items grouped by demand type. Apart
 * from plain getters and setters, it implements Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order; CREATOR uses that
 * constructor to rebuild instances. The shared order is the only contract between the two, so a
 * field added to one must be added at the same position in the other.
 */
package com.elbenex.content.ui.home.talent.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbenex.content.common.bean.TaskTypeBean;

import java.util.List;

public class TalentDetailBean implements Parcelable {

    /**
     * Required by Parcelable; createFromParcel defers to the Parcel constructor, and newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<TalentDetailBean> CREATOR = new Parcelable.Creator<TalentDetailBean>() {
        @Override
        public TalentDetailBean createFromParcel(Parcel source) {
            return new TalentDetailBean(source);
        }

        @Override
        public TalentDetailBean[] newArray(int size) {
            return new TalentDetailBean[size];
        }
    };
    /**
     * The location fields are declared first but travel through the Parcel after version.
     */
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String id;
    /**
     * Numeric status, paired with recordStatusName for a display label.
     */
    private int recordStatus;
    private String recordStatusName;
    private String reason;
    private String userId;
    private String realName;
    private String headImgUrl;
    private String nickName;
    private String totalIntegral;
    private String totalRevenue;
    private String pageView;
    private String identityRoleId;
    private String identityRoleName;
    private int version;
    /**
     * Kept as a long and written with writeLong.
     */
    private long createTime;
    private String des;
    /**
     * Kept as a String because the activity passes it straight to setText; an int there would be
     * taken as a string resource id.
     */
    private String focusMeCount;
    /**
     * Unlike the other counts, this one is an int and travels with writeInt.
     */
    private int focusOnCount;
    /**
     * Whether the viewer already follows this talent; isFocus returns it.
     */
    private boolean focus;
    /**
     * A null list survives the Parcel round trip as null.
     */
    private List<TaskTypeBean> sumGroupByReleaseDemandType;
    /**
     * A String for the same setText reason as focusMeCount, as is publishRecord.
     */
    private String executeCount;
    private String publishRecord;

    /**
     * Lets a bean be created empty and filled through its setters.
     */
    public TalentDetailBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: for example, the first readInt gets
     * recordStatus only because it follows the id string.
     */
    protected TalentDetailBean(Parcel in) {
        this.id = in.readString();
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
        // version is an int among strings; changing a read type here would misalign every later
        // field.
        this.version = in.readInt();
        this.provinceId = in.readString();
        this.provinceName = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.createTime = in.readLong();
        this.des = in.readString();
        this.focusMeCount = in.readString();
        this.focusOnCount = in.readInt();
        // Any nonzero byte reads as true.
        this.focus = in.readByte() != 0;
        this.executeCount = in.readString();
        this.publishRecord = in.readString();
        // Read last because the list is written last.
        sumGroupByReleaseDemandType = in.createTypedArrayList(TaskTypeBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDes() {
        return des;
    }

    public String getExecuteCount() {
        return executeCount;
    }

    public String getFocusMeCount() {
        return focusMeCount;
    }

    public int getFocusOnCount() {
        return focusOnCount;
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

    public String getPublishRecord() {
        return publishRecord;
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

    /**
     * This is the list the activity hands to TalentCompleteFragment.
     */
    public List<TaskTypeBean> getSumGroupByReleaseDemandType() {
        return sumGroupByReleaseDemandType;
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
     * The activity reads this when the header loads to style the follow button.
     */
    public boolean isFocus() {
        return focus;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExecuteCount(String executeCount) {
        this.executeCount = executeCount;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setFocusMeCount(String focusMeCount) {
        this.focusMeCount = focusMeCount;
    }

    public void setFocusOnCount(int focusOnCount) {
        this.focusOnCount = focusOnCount;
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

    public void setPublishRecord(String publishRecord) {
        this.publishRecord = publishRecord;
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

    public void setSumGroupByReleaseDemandType(List<TaskTypeBean> sumGroupByReleaseDemandType) {
        this.sumGroupByReleaseDemandType = sumGroupByReleaseDemandType;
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

    /**
     * Field order here defines the parcel layout; keep it identical to the Parcel constructor.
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
        dest.writeString(this.des);
        dest.writeString(this.focusMeCount);
        dest.writeInt(this.focusOnCount);
        // The boolean goes as one byte, 1 for true and 0 for false.
        dest.writeByte(this.focus ? (byte) 1 : (byte) 0);
        dest.writeString(this.executeCount);
        dest.writeString(this.publishRecord);
        // Writes the list size followed by each item through TaskTypeBean's own writeToParcel.
        dest.writeTypedList(sumGroupByReleaseDemandType);
    }
}
