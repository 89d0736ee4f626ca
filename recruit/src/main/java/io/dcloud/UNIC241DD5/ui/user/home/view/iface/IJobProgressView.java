/*
 * View contract extending IBaseView that receives a job progress model and a paged list of job
 * models through separate callbacks.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;

public interface IJobProgressView extends IBaseView {
    void setData(JobProgressModel data);

    void setCommendData(BaseListModel<JobModel> data);
}
