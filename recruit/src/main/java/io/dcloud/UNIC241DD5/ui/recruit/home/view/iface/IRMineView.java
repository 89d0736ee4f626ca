/*
 * Callbacks through which the personal center receives the user's profile and a count.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.UserInfoModel;

/**
 * @Description 灵活用工个人中心接口
 */
public interface IRMineView extends IBaseView {

    void setUserInfo(UserInfoModel infoModel);

    void setNumber(int number);
}
