/*
 * Receives a BaseListModel of JobModel entries for the list, and separately a RecruitModel through
 * recruitInfo.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;

/**
 * 招聘结果
 */
public interface ISignResultView extends IBaseView {

    void setData(BaseListModel<JobModel> data);

    void recruitInfo(RecruitModel data);
}
