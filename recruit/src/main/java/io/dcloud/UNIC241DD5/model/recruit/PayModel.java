/*
 * Holds what is shown for paying one job order: the order id and number, the job title, the
 * commission rate text, the amount to pay and the balance.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 待支付的职位订单
 */
public class PayModel {

    private String jobOrderId;
    /**
     * payAmount and balance are floats, so values like 0.1 are not exact. Comparing balance with
     * payAmount by equality or by subtraction can be off by a tiny fraction.
     */
    private float payAmount;
    private String orderNumber;
    private String jobTitle;
    /**
     * This is text only; it gives no rate value to compute with.
     */
    private String commissionRateText;
    private float balance;

    public String getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(String jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCommissionRateText() {
        return commissionRateText;
    }

    public void setCommissionRateText(String commissionRateText) {
        this.commissionRateText = commissionRateText;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

}
