/*
 * View contract extending IBaseView that receives two separate paged lists, one of job models and
 * one of collection-course models.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;

public interface ISearchView extends IBaseView {
    void setJobList(BaseListModel<JobModel> data);

    void setCollCourseList(BaseListModel<CollCourseModel> data);
}
