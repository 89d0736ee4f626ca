/*
 * Callback the presenter uses to tell the screen that a password change succeeded.
 */
package com.elbenex.content.ui.mine.account.pwd.reset;

public interface ResetPasswordView {
    void resetSuccess();
}
