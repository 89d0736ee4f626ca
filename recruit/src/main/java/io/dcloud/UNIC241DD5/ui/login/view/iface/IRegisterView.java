/*
 * View contract for registration: the result of the code request and the result of registration.
 */
package io.dcloud.UNIC241DD5.ui.login.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IRegisterView extends IBaseView {
    void smsCode(boolean success);
    void register(boolean success);
}
