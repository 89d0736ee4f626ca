/*
 * Pairs a numeric cancel reason code with its display text and a check flag.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 取消原因
 */
public class CancelModel {

    /**
     * This is a primitive int, so an unset code reads as 0, the same as a real code of 0.
     */
    private int cancelReason;
    private String cancelReasonText;
    private boolean check;

    public int getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(int cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReasonText() {
        return cancelReasonText;
    }

    public void setCancelReasonText(String cancelReasonText) {
        this.cancelReasonText = cancelReasonText;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
