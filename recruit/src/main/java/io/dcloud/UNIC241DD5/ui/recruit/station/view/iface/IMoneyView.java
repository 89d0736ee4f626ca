/*
 * View contract whose only callback delivers the wallet data as a WalletModel.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.WalletModel;

public interface IMoneyView extends IBaseView {

    /**
     * 设置钱包信息
     * @param data
     */
    void setMoney(WalletModel data);
}
