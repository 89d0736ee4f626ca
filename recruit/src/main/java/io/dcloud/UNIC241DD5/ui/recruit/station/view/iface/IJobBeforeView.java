/*
 * Single-callback view contract that receives a BaseListModel wrapping JobBeforeModel entries to
 * display.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;

public interface IJobBeforeView extends IBaseView {

    /**
     * 设置数据
     * @param data
     */
    void setData(BaseListModel<JobBeforeModel> data);
}
