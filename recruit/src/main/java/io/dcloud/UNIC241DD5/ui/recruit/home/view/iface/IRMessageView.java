/*
 * Single callback through which the message page receives a loaded page of job messages.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;

/**
 * @Description 消息页面
 */
public interface IRMessageView extends IBaseView {
    void setData(BaseListModel<JobMessageModel> listModel);
}
