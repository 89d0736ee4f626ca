package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;

/**
 * 搜索用户
 */
public interface ISearchView extends IBaseView {

    /**
     * 列表设置
     *
     * @param data
     */
    void setData(BaseListModel<JobUserModel> data);

}
