/*
 * Holds one store's listing: its id, name, type name, operating state, creation time, address, an
 * owning uId and a range description.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 店铺信息
 */
public class RecruitModel {

    private String id;
    private String storeName;
    private String storeTypeName;
    /**
     * operatingState is a string, not a number or flag, so compare it with equals.
     */
    private String operatingState;
    /**
     * This is a boxed Long, so it is null when absent, and unboxing null into long throws
     * NullPointerException.
     */
    private Long createTime;
    private String address;
    private String uId;
    private String rangeDes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getOperatingState() {
        return operatingState;
    }

    public void setOperatingState(String operatingState) {
        this.operatingState = operatingState;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The getter is spelled getuId while the setter is setUId, so callers must use these exact
     * names. Tools that derive property names from accessors may treat them as two different
     * properties.
     */
    public String getuId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getRangeDes() {
        return rangeDes;
    }

    public void setRangeDes(String rangeDes) {
        this.rangeDes = rangeDes;
    }

}
