/*
 * Keeps the job-list query in one mutable, process-wide object: paging, category ids and lists,
 * title, publisher, store, region, sort, gender, settlement type and location. Callers set fields
 * and read them back through getInstance. clean restores every default by swapping in a fresh
 * object instead of resetting fields one by one. The setters do no checking, so null, empty or
 * negative values are stored as given.
 */
package io.dcloud.UNIC241DD5.utils;

import java.util.List;

public class JobListFilter {

    /**
     * pageStart starts at 0 and pageSize at 10 until set.
     */
    private int pageStart;
    private int pageSize = 10;
    /**
     * The single category ids, settlement type and coordinates start as empty strings, while
     * title, user, store and region ids start as null, so readers must handle both.
     */
    private String level1CategoryId = "";
    private String level2CategoryId = "";
    private String jobTitle;
    private String releaseUserId;
    private String storeId;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * sortType starts at 1 and genderRequire at "2"; clean brings these values back.
     */
    private int sortType = 1;
    private String genderRequire = "2";
    /**
     * The id lists are null until set, and the setters keep the caller's own list object, so later
     * changes to that list show up here.
     */
    private List<String> level1CategoryIdList;
    private List<String> level2CategoryIdList;
    private String settlementTypeId = "";
    private String locationCoordinates = "";

    /**
     * Returns whatever object the holder has now. A reference kept from before clean still points
     * at the old filter, so read through getInstance each time.
     */
    public static JobListFilter getInstance() {
        return LazyHolder.INSTANCE;
    }

    private JobListFilter() {

    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public List<String> getLevel1CategoryIdList() {
        return level1CategoryIdList;
    }

    public void setLevel1CategoryIdList(List<String> level1CategoryIdList) {
        this.level1CategoryIdList = level1CategoryIdList;
    }

    public List<String> getLevel2CategoryIdList() {
        return level2CategoryIdList;
    }

    public void setLevel2CategoryIdList(List<String> level2CategoryIdList) {
        this.level2CategoryIdList = level2CategoryIdList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getReleaseUserId() {
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getGenderRequire() {
        return genderRequire;
    }

    public void setGenderRequire(String genderRequire) {
        this.genderRequire = genderRequire;
    }

    public String getSettlementTypeId() {
        return settlementTypeId;
    }

    public void setSettlementTypeId(String settlementTypeId) {
        this.settlementTypeId = settlementTypeId;
    }

    public String getLocationCoordinates() {
        return locationCoordinates;
    }

    public void setLocationCoordinates(String locationCoordinates) {
        this.locationCoordinates = locationCoordinates;
    }

    /**
     * The reset works by replacing the holder's instance, which is possible because
     * LazyHolder.INSTANCE is not final.
     */
    public void clean() {
        LazyHolder.INSTANCE = new JobListFilter();
    }

    /**
     * The holder class loads on the first getInstance call, and loading it creates the first
     * filter.
     */
    private final static class LazyHolder {
        private static JobListFilter INSTANCE = new JobListFilter();
    }
}
