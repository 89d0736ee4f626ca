/*
 * Holds a user's wallet summary: a balance, two platform coin amounts and a pay-password state
 * code, each stored and returned unchanged.
 */
package io.dcloud.UNIC241DD5.model.user;

public class WalletModel {


    /**
     * androidCoin : 0
     * balance : 0
     * iosCoin : 0
     * payPasswordState : 0
     */

    private Float androidCoin;
    /**
     * Amounts are Float, a binary type, so a value such as 0.1 is held only approximately. An
     * absent amount is null rather than 0.
     */
    private Float balance;
    private Float iosCoin;
    private Integer payPasswordState;

    public Float getAndroidCoin() {
        return androidCoin;
    }

    public void setAndroidCoin(Float androidCoin) {
        this.androidCoin = androidCoin;
    }

    public Float getBalance() {
        return balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public Float getIosCoin() {
        return iosCoin;
    }

    public void setIosCoin(Float iosCoin) {
        this.iosCoin = iosCoin;
    }

    public Integer getPayPasswordState() {
        return payPasswordState;
    }

    public void setPayPasswordState(Integer payPasswordState) {
        this.payPasswordState = payPasswordState;
    }
}
