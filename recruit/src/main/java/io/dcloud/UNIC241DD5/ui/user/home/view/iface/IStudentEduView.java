/*
 * View contract extending IBaseView that receives one paged list of CollCourseModel items.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

public interface IStudentEduView extends IBaseView {
    void setData(BaseListModel<CollCourseModel> data);
}
