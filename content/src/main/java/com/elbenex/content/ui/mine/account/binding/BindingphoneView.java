/*
 * Callbacks the presenter uses to drive the SMS button countdown and to report a finished login.
 */
package com.elbenex.content.ui.mine.account.binding;

public interface BindingphoneView {
    void setSmsText(int second);

    //发送验证码按钮可点击
    void smsClickable();

    //短信验证码按钮不可点击
     void smsUnClickable();

    void loginSuccess(boolean register);
}
