/*
 * Holds one recommended ad-slot entry: which resource it refers to, whether it is enabled, its
 * photo, and its location split into separate id and name fields. It has only getters and setters
 * and does not implement Parcelable, so it cannot be put into a Parcel the way IdentityRoleBean
 * can.
 */
package com.elbenex.content.common.bean;

/**
 * 推荐的广告位
 */
public class SelectedResourceManagementsBean {

    private String id;
    private String resourceManagementId;
    private String resourceManagementName;
    /**
     * Defaults to false until setEnable is called.
     */
    private boolean enable;
    private String advertPhoto;
    /**
     * The city id and the name fields are stored apart, and nothing here checks that they agree.
     */
    private String cityId;
    private String cityName;
    private String provinceName;
    private String areaName;
    /**
     * Kept separate from the province, city and area names. No method joins them into one address
     * string.
     */
    private String addressDetail;
    /**
     * Stays 0 until set.
     */
    private long createTime;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAdvertPhoto() {
        return advertPhoto;
    }

    public String getAreaName() {
        return areaName;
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

    public String getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getResourceManagementId() {
        return resourceManagementId;
    }

    public String getResourceManagementName() {
        return resourceManagementName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAdvertPhoto(String advertPhoto) {
        this.advertPhoto = advertPhoto;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setResourceManagementId(String resourceManagementId) {
        this.resourceManagementId = resourceManagementId;
    }

    public void setResourceManagementName(String resourceManagementName) {
        this.resourceManagementName = resourceManagementName;
    }
}
