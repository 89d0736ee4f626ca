/*
 * Receives a CashInfoModel to list, then two boolean outcomes: one for the WeChat bind, one for
 * unbinding.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.CashInfoModel;

/**
 * 付款账户列表
 */
public interface IMoneyCardView extends IBaseView {

    /**
     * 设置列表
     * @param data
     */
    void setCards(CashInfoModel data);

    /**
     * 微信绑定结果
     * @param b
     */
    void bindWxResult(boolean b);

    void unbindResult(boolean b);
}
