/*
 * Callbacks the login presenter uses for success, phone binding and SMS button state.
 */
package com.elbenex.content.ui.mine.account.login;

public interface LoginView {
    void loginSuccess();

    void gotoBindingPhone(int type, String unionId, String nickname, String headImgUrl, int sex);

    void smsClickable();

    void setSmsText(int i);

    void smsUnClickable();
}
