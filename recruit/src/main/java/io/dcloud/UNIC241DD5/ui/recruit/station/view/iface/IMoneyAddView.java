/*
 * View contract for topping up: it receives the wallet state through setMoney and an OderPayModel
 * tagged with an int type through setOderData.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;

public interface IMoneyAddView extends IBaseView {

    /**
     * 设置钱包
     * @param data
     */
    void setMoney(WalletModel data);

    /**
     * 设置
     * @param type
     * @param data
     */
    void setOderData(int type, OderPayModel data);
}
