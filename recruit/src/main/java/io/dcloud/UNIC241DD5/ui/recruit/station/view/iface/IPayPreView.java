package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.PayModel;

/**
 * Payment preview; payQwb passes the job id and the total as strings, not numbers.
 */
public interface IPayPreView extends IBaseView {

    /**
     * 设置预览
     * @param data
     */
    void setPayPreview(PayModel data);

    /**
     * 支付结果
     * @param b
     */
    void payResult(boolean b);

    /**
     * Qwb支付
     * @param jobId
     * @param totalMoney
     */
    void payQwb(String jobId, String totalMoney);
}
