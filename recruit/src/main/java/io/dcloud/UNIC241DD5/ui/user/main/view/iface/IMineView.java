/*
 * Profile screen view contract with two separate setters, one for the app's UserInfoModel and one
 * for the base library's UserInfo.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import com.eldalix.base.network.model.UserInfo;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.UserInfoModel;

public interface IMineView extends IBaseView {
    void setMineInfo(UserInfoModel model);
    void setUserInfo(UserInfo model);
}
