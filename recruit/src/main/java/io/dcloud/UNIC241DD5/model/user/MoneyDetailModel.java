/*
 * Holds one line of an income and expense record: id, creation time, title, transaction number,
 * type and amount. All are plain fields with getters and setters.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 收支明细
 */
public class MoneyDetailModel {

    private String id;
    /**
     * A primitive long, so a missing time reads 0.
     */
    private long createTime;
    private String title;
    private String transactionNumber;
    /**
     * An int whose meaning no code in this class sets out. Unset, it reads 0.
     */
    private int transactionType;
    /**
     * The amount is kept as a String, so any sign or formatting it carries is shown exactly as
     * received and is never parsed here.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
