/*
 * Holds one recruitment posting's details as mutable fields with plain getters and setters, and
 * lets the whole object travel through an Android Parcel, for example inside an Intent or Bundle.
 * writeToParcel flattens the fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two methods share nothing but that
 * order, so they must always be changed together. Nullable numbers and the Boolean carry a leading
 * presence byte, strings and string lists use Parcel's own null handling, and the single primitive
 * int is written bare.
 */
package io.dcloud.UNIC241DD5.model.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor is the protected Parcel one, so code outside this package and its
 * subclasses obtains instances only through CREATOR.
 */
public class PreViewModel implements Parcelable {
    /**
     * Area, city and province ids and names are written and read as separate strings, so an id and
     * its name can each be null independently of the other.
     */
    private String areaId;
    private String areaName;
    private String cityId;
    private String cityName;
    /**
     * Boxed Integer, Long and Boolean fields can hold null, which is why each one gets a presence
     * byte in the parcel rather than a bare value.
     */
    private Integer completeNumber;
    private String contactPhone;
    private Integer contactType;
    private String coverUrl;
    /**
     * createTime, endDate, refreshTime, releaseTime and startDate are Long values that this class
     * stores and parcels without any conversion or range check.
     */
    private Long createTime;
    private Long endDate;
    private String experienceRequire;
    private String experienceRequireName;
    private Integer genderRequire;
    private Integer giveUpNumber;
    private String houseNumber;
    private String id;
    private String jobAddress;
    private String jobDescribe;
    private Integer jobTimeType;
    private String jobTitle;
    private Integer jobType;
    /**
     * String lists are parcelled with writeStringList and rebuilt with createStringArrayList, so
     * after a round trip the list is a new ArrayList rather than the one that was set.
     */
    private List<String> keyList;
    private String level1CategoryId;
    private String level2CategoryId;
    private String locationAddress;
    private String locationCoordinates;
    private String locationInfo;
    private String provinceId;
    private String provinceName;
    /**
     * recruitState, state, smsState, jobType and the other Integer codes are stored exactly as
     * received; nothing here checks them against a set of allowed values.
     */
    private Integer recruitState;
    private Long refreshTime;
    private Long releaseTime;
    private String releaseUser;
    private String releaseUserId;
    private Integer salary;
    private String settlementTypeId;
    private String settlementTypeName;
    /**
     * Three-valued: null, true or false, which the parcel encodes as one byte 0, 1 or 2.
     */
    private Boolean signUpState;
    private List<String> signUpUserHeadImgList;
    private Integer smsState;
    private Long startDate;
    private Integer state;
    private String storeId;
    private String storeLogo;
    private String storeName;
    /**
     * The counters are nullable Integers, so a missing count stays null rather than becoming 0.
     */
    private Integer todayExposureNumber;
    private Integer totalExposureNumber;
    private Integer totalSignUpNumber;
    private Integer visitNumber;
    private Integer waitEnrollNumber;
    private Integer waitSettlementNumber;
    private String wechat;
    private List<String> welfareList;
    private Integer storeType;
    private String storeTypeName;
    private String salaryText;
    /**
     * The only primitive field: it defaults to 0, is written as a plain int with no presence byte,
     * and so can never come back null.
     */
    private int salaryType;
    private String minSalary;
    private String maxSalary;

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Every read must match the type
     * and position of the matching write, since Parcel stores no field names and one missing or
     * extra read shifts all later fields onto the wrong bytes.
     */
    protected PreViewModel(Parcel in) {
        areaId = in.readString();
        areaName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        // Presence byte: 0 means the writer had null and no int follows; any other value means an
        // int follows. Example: completeNumber 5 is stored as byte 1 then int 5, while null is
        // stored as byte 0 alone, and the next read goes straight to contactPhone.
        if (in.readByte() == 0) {
            completeNumber = null;
        } else {
            completeNumber = in.readInt();
        }
        contactPhone = in.readString();
        if (in.readByte() == 0) {
            contactType = null;
        } else {
            contactType = in.readInt();
        }
        coverUrl = in.readString();
        // Same presence-byte scheme as the Integer fields, but the payload is a long, so reading
        // it with readInt would consume the wrong number of bytes and misalign everything after
        // it.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            endDate = null;
        } else {
            endDate = in.readLong();
        }
        experienceRequire = in.readString();
        experienceRequireName = in.readString();
        if (in.readByte() == 0) {
            genderRequire = null;
        } else {
            genderRequire = in.readInt();
        }
        if (in.readByte() == 0) {
            giveUpNumber = null;
        } else {
            giveUpNumber = in.readInt();
        }
        houseNumber = in.readString();
        id = in.readString();
        jobAddress = in.readString();
        jobDescribe = in.readString();
        if (in.readByte() == 0) {
            jobTimeType = null;
        } else {
            jobTimeType = in.readInt();
        }
        jobTitle = in.readString();
        if (in.readByte() == 0) {
            jobType = null;
        } else {
            jobType = in.readInt();
        }
        // Reads the length and strings that writeStringList produced; this list sits between
        // jobType and level1CategoryId in both methods.
        keyList = in.createStringArrayList();
        level1CategoryId = in.readString();
        level2CategoryId = in.readString();
        locationAddress = in.readString();
        locationCoordinates = in.readString();
        locationInfo = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        if (in.readByte() == 0) {
            recruitState = null;
        } else {
            recruitState = in.readInt();
        }
        if (in.readByte() == 0) {
            refreshTime = null;
        } else {
            refreshTime = in.readLong();
        }
        if (in.readByte() == 0) {
            releaseTime = null;
        } else {
            releaseTime = in.readLong();
        }
        releaseUser = in.readString();
        releaseUserId = in.readString();
        if (in.readByte() == 0) {
            salary = null;
        } else {
            salary = in.readInt();
        }
        settlementTypeId = in.readString();
        settlementTypeName = in.readString();
        // Decodes the three-valued byte: 0 gives null, 1 gives true, and any other value, normally
        // 2, gives false.
        byte tmpSignUpState = in.readByte();
        signUpState = tmpSignUpState == 0 ? null : tmpSignUpState == 1;
        // Second string list, placed right after the sign-up byte in both methods.
        signUpUserHeadImgList = in.createStringArrayList();
        if (in.readByte() == 0) {
            smsState = null;
        } else {
            smsState = in.readInt();
        }
        if (in.readByte() == 0) {
            startDate = null;
        } else {
            startDate = in.readLong();
        }
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        storeId = in.readString();
        storeLogo = in.readString();
        storeName = in.readString();
        if (in.readByte() == 0) {
            todayExposureNumber = null;
        } else {
            todayExposureNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            totalExposureNumber = null;
        } else {
            totalExposureNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            totalSignUpNumber = null;
        } else {
            totalSignUpNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            visitNumber = null;
        } else {
            visitNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            waitEnrollNumber = null;
        } else {
            waitEnrollNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            waitSettlementNumber = null;
        } else {
            waitSettlementNumber = in.readInt();
        }
        wechat = in.readString();
        // Third string list, between wechat and storeType in both methods.
        welfareList = in.createStringArrayList();
        if (in.readByte() == 0) {
            storeType = null;
        } else {
            storeType = in.readInt();
        }
        storeTypeName = in.readString();
        salaryText = in.readString();
        // Read without a presence byte because writeToParcel writes salaryType as a bare int;
        // adding a byte on one side only would misalign minSalary and maxSalary.
        salaryType = in.readInt();
        minSalary = in.readString();
        maxSalary = in.readString();
    }

    /**
     * Flattens every field into dest in the fixed order the Parcel constructor expects. flags is
     * not consulted, so the output is the same whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        // A null Integer writes only byte 0; a non-null one writes byte 1 and then the unboxed
        // value, so writeInt is never asked to unbox null.
        if (completeNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(completeNumber);
        }
        dest.writeString(contactPhone);
        if (contactType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contactType);
        }
        dest.writeString(coverUrl);
        // createTime and the other Long fields follow the same pattern, but with writeLong.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (endDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endDate);
        }
        dest.writeString(experienceRequire);
        dest.writeString(experienceRequireName);
        if (genderRequire == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(genderRequire);
        }
        if (giveUpNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(giveUpNumber);
        }
        dest.writeString(houseNumber);
        dest.writeString(id);
        dest.writeString(jobAddress);
        dest.writeString(jobDescribe);
        if (jobTimeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(jobTimeType);
        }
        dest.writeString(jobTitle);
        if (jobType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(jobType);
        }
        // writeStringList writes a length and then each string; a null list is written as a
        // negative length that createStringArrayList reads back as null.
        dest.writeStringList(keyList);
        dest.writeString(level1CategoryId);
        dest.writeString(level2CategoryId);
        dest.writeString(locationAddress);
        dest.writeString(locationCoordinates);
        dest.writeString(locationInfo);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        if (recruitState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recruitState);
        }
        if (refreshTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(refreshTime);
        }
        if (releaseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(releaseTime);
        }
        dest.writeString(releaseUser);
        dest.writeString(releaseUserId);
        if (salary == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(salary);
        }
        dest.writeString(settlementTypeId);
        dest.writeString(settlementTypeName);
        // Packs the Boolean into one byte: null becomes 0, true 1 and false 2, so that 0 can mean
        // absent; the constructor maps 1 back to true and 2 to false.
        dest.writeByte((byte) (signUpState == null ? 0 : signUpState ? 1 : 2));
        dest.writeStringList(signUpUserHeadImgList);
        if (smsState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(smsState);
        }
        if (startDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startDate);
        }
        if (state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(state);
        }
        dest.writeString(storeId);
        dest.writeString(storeLogo);
        dest.writeString(storeName);
        if (todayExposureNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(todayExposureNumber);
        }
        if (totalExposureNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalExposureNumber);
        }
        if (totalSignUpNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalSignUpNumber);
        }
        if (visitNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(visitNumber);
        }
        if (waitEnrollNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(waitEnrollNumber);
        }
        if (waitSettlementNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(waitSettlementNumber);
        }
        dest.writeString(wechat);
        dest.writeStringList(welfareList);
        if (storeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeType);
        }
        dest.writeString(storeTypeName);
        dest.writeString(salaryText);
        // Written bare to match the bare readInt in the constructor; salaryType is a primitive and
        // cannot be null, so no presence byte is needed.
        dest.writeInt(salaryType);
        dest.writeString(minSalary);
        // maxSalary is the last value in the layout; a field written after it must be read at the
        // same place at the end of the constructor.
        dest.writeString(maxSalary);
    }

    /**
     * Returns 0 because the parcel holds only strings, numbers and string lists and no file
     * descriptors, the special content this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory through the public static field named CREATOR when unparcelling,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<PreViewModel> CREATOR = new Creator<PreViewModel>() {
        @Override
        public PreViewModel createFromParcel(Parcel in) {
            return new PreViewModel(in);
        }

        @Override
        public PreViewModel[] newArray(int size) {
            return new PreViewModel[size];
        }
    };

    /**
     * The accessors read and write fields directly, with no validation or copying; every boxed
     * setter accepts null.
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into an int without a check throws a
     * NullPointerException.
     */
    public Integer getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(Integer completeNumber) {
        this.completeNumber = completeNumber;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getContactType() {
        return contactType;
    }

    public void setContactType(Integer contactType) {
        this.contactType = contactType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * Accessor order has no effect on the parcel layout; only the order inside writeToParcel and
     * the constructor matters.
     */
    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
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

    public Integer getGenderRequire() {
        return genderRequire;
    }

    public void setGenderRequire(Integer genderRequire) {
        this.genderRequire = genderRequire;
    }

    public Integer getGiveUpNumber() {
        return giveUpNumber;
    }

    public void setGiveUpNumber(Integer giveUpNumber) {
        this.giveUpNumber = giveUpNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getJobDescribe() {
        return jobDescribe;
    }

    public void setJobDescribe(String jobDescribe) {
        this.jobDescribe = jobDescribe;
    }

    public Integer getJobTimeType() {
        return jobTimeType;
    }

    public void setJobTimeType(Integer jobTimeType) {
        this.jobTimeType = jobTimeType;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model and in any
     * later parcel write.
     */
    public List<String> getKeyList() {
        return keyList;
    }

    /**
     * Stores the caller's list by reference; a null list is allowed and round-trips through the
     * parcel as null.
     */
    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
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

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Integer getRecruitState() {
        return recruitState;
    }

    public void setRecruitState(Integer recruitState) {
        this.recruitState = recruitState;
    }

    public Long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReleaseUser() {
        return releaseUser;
    }

    public void setReleaseUser(String releaseUser) {
        this.releaseUser = releaseUser;
    }

    public String getReleaseUserId() {
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public Integer getSalary() {
        return salary;
    }

    public void setSalary(Integer salary) {
        this.salary = salary;
    }

    public String getSettlementTypeId() {
        return settlementTypeId;
    }

    public void setSettlementTypeId(String settlementTypeId) {
        this.settlementTypeId = settlementTypeId;
    }

    public String getSettlementTypeName() {
        return settlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        this.settlementTypeName = settlementTypeName;
    }

    /**
     * May return null as well as true or false, so callers must handle null before unboxing it in
     * a condition.
     */
    public Boolean getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(Boolean signUpState) {
        this.signUpState = signUpState;
    }

    public List<String> getSignUpUserHeadImgList() {
        return signUpUserHeadImgList;
    }

    public void setSignUpUserHeadImgList(List<String> signUpUserHeadImgList) {
        this.signUpUserHeadImgList = signUpUserHeadImgList;
    }

    public Integer getSmsState() {
        return smsState;
    }

    public void setSmsState(Integer smsState) {
        this.smsState = smsState;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getTodayExposureNumber() {
        return todayExposureNumber;
    }

    public void setTodayExposureNumber(Integer todayExposureNumber) {
        this.todayExposureNumber = todayExposureNumber;
    }

    public Integer getTotalExposureNumber() {
        return totalExposureNumber;
    }

    public void setTotalExposureNumber(Integer totalExposureNumber) {
        this.totalExposureNumber = totalExposureNumber;
    }

    public Integer getTotalSignUpNumber() {
        return totalSignUpNumber;
    }

    public void setTotalSignUpNumber(Integer totalSignUpNumber) {
        this.totalSignUpNumber = totalSignUpNumber;
    }

    public Integer getVisitNumber() {
        return visitNumber;
    }

    public void setVisitNumber(Integer visitNumber) {
        this.visitNumber = visitNumber;
    }

    public Integer getWaitEnrollNumber() {
        return waitEnrollNumber;
    }

    public void setWaitEnrollNumber(Integer waitEnrollNumber) {
        this.waitEnrollNumber = waitEnrollNumber;
    }

    public Integer getWaitSettlementNumber() {
        return waitSettlementNumber;
    }

    public void setWaitSettlementNumber(Integer waitSettlementNumber) {
        this.waitSettlementNumber = waitSettlementNumber;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public List<String> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<String> welfareList) {
        this.welfareList = welfareList;
    }

    public Integer getStoreType() {
        return storeType;
    }

    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getSalaryText() {
        return salaryText;
    }

    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
    }

    /**
     * Returns 0 when salaryType was never set, since the field is a primitive.
     */
    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    /**
     * minSalary and maxSalary are strings, separate from the Integer salary and from salaryText;
     * nothing in this class keeps these values consistent with one another.
     */
    public String getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }
}
