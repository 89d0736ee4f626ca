/*
 * Holds one order: its number, the item it buys and that item's type, its state, three amounts and
 * three times. Each field has a plain getter and setter. Nothing in the class checks how the
 * amounts or the times relate to one another.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 课程订单
 */
public class OderModel {

    private String id;
    private String orderNumber;
    private String itemId;
    private int itemType;
    private int orderState;
    /**
     * The amounts are floats, so decimal values are not exact. For example, 0.1f holds about
     * 0.100000001, so compare or sum them with care, or format them to a fixed number of places.
     */
    private float unitPrice;
    private float totalAmount;
    /**
     * payAmount is stored on its own and is never worked out from unitPrice or totalAmount.
     */
    private float payAmount;
    private String imageUrl;
    private String itemName;
    /**
     * All three times are primitive longs that read 0 when absent. Nothing here checks that
     * expireTime comes after placeOrderTime.
     */
    private long createTime;
    private long placeOrderTime;
    private long expireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPlaceOrderTime() {
        return placeOrderTime;
    }

    public void setPlaceOrderTime(long placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

}
