/*
 * View contract for login: results of the code request and login, plus a report of whether another
 * account exists.
 */
package io.dcloud.UNIC241DD5.ui.login.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.QqWxModel;

public interface ILoginView extends IBaseView {
    void smsCode(boolean success);
    void loginResult(boolean success);
    void otherExist(int type, boolean isExit, QqWxModel model);
}
