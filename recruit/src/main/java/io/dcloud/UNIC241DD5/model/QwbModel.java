/*
 * Holds one recharge tier as plain values: an id, a coin amount and a price amount, both amounts
 * kept as strings, plus a check flag.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 齐物币充值档位
 */
public class QwbModel {

    private String id;
    private String coinAmount;
    private String amount;
    /**
     * Starts false for a new instance until setCheck(true) is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
