/*
 * Single callback handing the screen a JobUserModel through setPayInfo.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;

public interface IWaitPayView extends IBaseView {

    /**
     * 待支付信息
     * @param data
     */
    void setPayInfo(JobUserModel data);
}
