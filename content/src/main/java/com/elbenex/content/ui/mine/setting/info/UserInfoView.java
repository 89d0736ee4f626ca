/*
 * View callback that receives the profile loaded by the presenter.
 */
package com.elbenex.content.ui.mine.setting.info;

import com.elbenex.content.modulesystem.bean.UserInfoBean;

public interface UserInfoView {

    void initUserInfo(UserInfoBean userInfoBean);
}
