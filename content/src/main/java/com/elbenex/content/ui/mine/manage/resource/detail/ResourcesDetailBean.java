/*
 * Holds one resource's detail record and lets it pass between components as a Parcelable. Its
 * fields are plain values with getters and setters. writeToParcel writes all 23 of them, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly the same order and with
 * the same types. The detail screen reads the name, the address parts, the review status, the
 * failure reason and the three photo-and-introduction pairs from it.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourcesDetailBean implements Parcelable {
        /**
         * id : 资源管理主键id
         * resourceManagementName : 资源管理名称
         * userId : 用户id(推广人id)
         * userProvideId : 用户id(提供人id)
         * provinceId : 省id
         * provinceName : 省名称
         * cityId : 市id
         * cityName : 市名称
         * areaId : 区id
         * areaName : 区名称
         * addressDetail : 详细地址
         * advertPhoto : 广告位图片
         * resourceManagementStatus : 审核状态，3为审核失败
         * submitDate : 提交日期
         * restaurantPhoto : 餐厅图片
         * restaurantIntroduction : 餐厅介绍
         * accommodationPhoto : 住所图片
         * accommodationIntroduction : 住所介绍
         * sitePhoto : 场地图片
         * siteIntroduction : 场地介绍
         * failReason : 失败原因
         * priorityIndex : 资源优先值
         * resourceManagementStatusName : 审核状态
         */

        private String id;
        /**
         * Shown as the detail screen's title.
         */
        private String resourceManagementName;
        private String userId;
        private String userProvideId;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        /**
         * Appended after the province, city and area names with no separator to form the displayed
         * address.
         */
        private String addressDetail;
        private String advertPhoto;
        /**
         * The detail screen picks a text color for each value from 1 to 4 and shows the edit bar
         * only for 1 and 3.
         */
        private int resourceManagementStatus;
        /**
         * Written with writeLong and read with readLong, so a change of type has to be made in
         * both parcel methods.
         */
        private long submitDate;
        /**
         * Each section is a photo string plus an introduction string; the detail screen adds the
         * restaurant and accommodation tabs only when at least one of the pair is non-empty.
         */
        private String restaurantPhoto;
        private String restaurantIntroduction;
        private String accommodationPhoto;
        private String accommodationIntroduction;
        private String sitePhoto;
        private String siteIntroduction;
        /**
         * Shown after a fixed prefix, and only when the status is 3.
         */
        private String failReason;
        private int priorityIndex;
        /**
         * Default text of the owner's status line.
         */
        private String resourceManagementStatusName;

        /**
         * Leaves every string null and every number zero.
         */
        public ResourcesDetailBean() {
        }

        /**
         * Reads 12 strings, an int, a long, 7 strings, an int and a string, mirroring
         * writeToParcel. Reordering only one side shifts every later read; for example, the status
         * int would be read from where submitDate's long was written.
         */
        protected ResourcesDetailBean(Parcel in) {
                id = in.readString();
                resourceManagementName = in.readString();
                userId = in.readString();
                userProvideId = in.readString();
                provinceId = in.readString();
                provinceName = in.readString();
                cityId = in.readString();
                cityName = in.readString();
                areaId = in.readString();
                areaName = in.readString();
                addressDetail = in.readString();
                advertPhoto = in.readString();
                resourceManagementStatus = in.readInt();
                submitDate = in.readLong();
                restaurantPhoto = in.readString();
                restaurantIntroduction = in.readString();
                accommodationPhoto = in.readString();
                accommodationIntroduction = in.readString();
                sitePhoto = in.readString();
                siteIntroduction = in.readString();
                failReason = in.readString();
                priorityIndex = in.readInt();
                resourceManagementStatusName = in.readString();
        }

        /**
         * Parcel looks up this static field to rebuild instances, and it delegates to the Parcel
         * constructor.
         */
        public static final Creator<ResourcesDetailBean> CREATOR = new Creator<ResourcesDetailBean>() {
                @Override
                public ResourcesDetailBean createFromParcel(Parcel in) {
                        return new ResourcesDetailBean(in);
                }

                @Override
                public ResourcesDetailBean[] newArray(int size) {
                        return new ResourcesDetailBean[size];
                }
        };

        /**
         * Getters return the stored values unchanged, so the strings are null for any field that
         * was never set.
         */
        public String getAccommodationIntroduction() {
                return accommodationIntroduction;
        }

        public String getAccommodationPhoto() {
                return accommodationPhoto;
        }

        public String getAddressDetail() {
                return addressDetail;
        }

        public String getAdvertPhoto() {
                return advertPhoto;
        }

        public String getAreaId() {
                return areaId;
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

        public String getFailReason() {
                return failReason;
        }

        public String getId() {
                return id;
        }

        public int getPriorityIndex() {
                return priorityIndex;
        }

        public String getProvinceId() {
                return provinceId;
        }

        public String getProvinceName() {
                return provinceName;
        }

        public String getResourceManagementName() {
                return resourceManagementName;
        }

        public int getResourceManagementStatus() {
                return resourceManagementStatus;
        }

        public String getResourceManagementStatusName() {
                return resourceManagementStatusName;
        }

        public String getRestaurantIntroduction() {
                return restaurantIntroduction;
        }

        public String getRestaurantPhoto() {
                return restaurantPhoto;
        }

        public String getSiteIntroduction() {
                return siteIntroduction;
        }

        public String getSitePhoto() {
                return sitePhoto;
        }

        public long getSubmitDate() {
                return submitDate;
        }

        public String getUserId() {
                return userId;
        }

        public String getUserProvideId() {
                return userProvideId;
        }

        /**
         * Setters only assign the field, with no checks; writeToParcel captures whatever values
         * hold at the moment it runs.
         */
        public void setAccommodationIntroduction(String accommodationIntroduction) {
                this.accommodationIntroduction = accommodationIntroduction;
        }

        public void setAccommodationPhoto(String accommodationPhoto) {
                this.accommodationPhoto = accommodationPhoto;
        }

        public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
        }

        public void setAdvertPhoto(String advertPhoto) {
                this.advertPhoto = advertPhoto;
        }

        public void setAreaId(String areaId) {
                this.areaId = areaId;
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

        public void setFailReason(String failReason) {
                this.failReason = failReason;
        }

        public void setId(String id) {
                this.id = id;
        }

        public void setPriorityIndex(int priorityIndex) {
                this.priorityIndex = priorityIndex;
        }

        public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
        }

        public void setResourceManagementName(String resourceManagementName) {
                this.resourceManagementName = resourceManagementName;
        }

        public void setResourceManagementStatus(int resourceManagementStatus) {
                this.resourceManagementStatus = resourceManagementStatus;
        }

        public void setResourceManagementStatusName(String resourceManagementStatusName) {
                this.resourceManagementStatusName = resourceManagementStatusName;
        }

        public void setRestaurantIntroduction(String restaurantIntroduction) {
                this.restaurantIntroduction = restaurantIntroduction;
        }

        public void setRestaurantPhoto(String restaurantPhoto) {
                this.restaurantPhoto = restaurantPhoto;
        }

        public void setSiteIntroduction(String siteIntroduction) {
                this.siteIntroduction = siteIntroduction;
        }

        public void setSitePhoto(String sitePhoto) {
                this.sitePhoto = sitePhoto;
        }

        public void setSubmitDate(long submitDate) {
                this.submitDate = submitDate;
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
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(resourceManagementName);
                dest.writeString(userId);
                dest.writeString(userProvideId);
                dest.writeString(provinceId);
                dest.writeString(provinceName);
                dest.writeString(cityId);
                dest.writeString(cityName);
                dest.writeString(areaId);
                dest.writeString(areaName);
                dest.writeString(addressDetail);
                dest.writeString(advertPhoto);
                // Status and priorityIndex are written as ints and submitDate as a long, at the
                // same positions where the constructor reads them.
                dest.writeInt(resourceManagementStatus);
                dest.writeLong(submitDate);
                dest.writeString(restaurantPhoto);
                dest.writeString(restaurantIntroduction);
                dest.writeString(accommodationPhoto);
                dest.writeString(accommodationIntroduction);
                dest.writeString(sitePhoto);
                dest.writeString(siteIntroduction);
                dest.writeString(failReason);
                dest.writeInt(priorityIndex);
                dest.writeString(resourceManagementStatusName);
        }
}
