package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;

public interface IPayView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setInfo(OderModel model);

    /**
     * 展示密码框
     */
    void showPasswordDialog();

    /**
     * 其他方式支付
     * @param type
     */
    void payOther(int type);

    /**
     * 支付
     * @param type
     * @param model
     */
    void pay(int type, OderPayModel model);

    /**
     * 支付结果
     * @param isSuccess
     */
    void payResult(boolean isSuccess);

    /**
     * Qwb支付
     */
    void payQwb(String code);

    /**
     * 关闭订单
     */
    void closeOder(boolean isSure);

}
