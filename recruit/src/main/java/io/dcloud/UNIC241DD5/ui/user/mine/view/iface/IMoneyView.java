/*
 * View contract over IBaseView that receives a WalletModel for the balance and a no-argument
 * resetPass notice.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.WalletModel;

public interface IMoneyView extends IBaseView {

    /**
     * 设置余额
     */
    void setMoney(WalletModel model);

    /**
     * 设置密码成功
     */
    void resetPass();
}
