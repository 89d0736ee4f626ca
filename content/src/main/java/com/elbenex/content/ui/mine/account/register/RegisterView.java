/*
 * Callbacks the register presenter uses for the SMS button, countdown text and success.
 */
package com.elbenex.content.ui.mine.account.register;

public interface RegisterView {

    void smsUnClickable();

    void smsClickable();

    void setSmsText(int second);

    void registerSuccess();

}
