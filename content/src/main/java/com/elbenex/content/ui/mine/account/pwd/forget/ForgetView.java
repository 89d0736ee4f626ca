/*
 * Callbacks the presenter uses to update the send-code label and close the screen.
 */
package com.elbenex.content.ui.mine.account.pwd.forget;

public interface ForgetView {

    void smsClickable();

    void smsUnClickable();

    void resetSuccess();

    void setSmsText(int second);
}
