/*
 * View contract extending IBaseView that receives paged job and course lists separately, plus a
 * category model that arrives together with an isJob flag.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;

public interface IStudentTaskView extends IBaseView {
    void setTaskData(BaseListModel<JobModel> data);

    void setCourseData(BaseListModel<CollCourseModel> resp);

    void setCateTabs(boolean isJob, CategoryAllModel resp);
}
