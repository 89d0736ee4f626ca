/*
 * Callback the presenter uses to report a successful account cancellation.
 */
package com.elbenex.content.ui.mine.setting.account.safety.logout;

public interface SetupLogoutView {
    void logout();
}
