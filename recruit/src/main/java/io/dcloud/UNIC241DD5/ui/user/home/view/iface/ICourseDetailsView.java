/*
 * View contract extending IBaseView that receives one course detail entity and a paged list of
 * recommended course entities.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;

public interface ICourseDetailsView extends IBaseView {
    void setCourseDetails(CourseDetailsEntity courseDetails);
    void setRecommendedList(BaseListModel<CourseEntity> list);
}
