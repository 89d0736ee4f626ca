/*
 * View contract over IBaseView with three callbacks: a BaseListModel of QwbModel items, a
 * WalletModel for the balance, and a pay call that carries an int type together with an
 * OderPayModel.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.QwbModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;

public interface IQwbView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setData(BaseListModel<QwbModel> model);

    /**
     * 设置余额
     * @param model
     */
    void setMoney(WalletModel model);

    /**
     * 支付
     * @param type
     * @param model
     */
    void pay(int type, OderPayModel model);
}
