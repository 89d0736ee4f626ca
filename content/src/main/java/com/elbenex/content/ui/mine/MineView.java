/*
 * Callbacks the mine presenter drives: the profile data, the role's function list, and a failure
 * signal for empty or failed loads.
 */
package com.elbenex.content.ui.mine;

import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.modulesystem.bean.UserInfoBean;

import java.util.List;

public interface MineView extends BaseView {

    void initUserInfo(UserInfoBean userInfo);

    void initUserFunction(List<IdentityRoleBean.IdentityRoleDemandTypesBean> identityRoleDemandTypes);

    @Override
    void onRequestError();
}
