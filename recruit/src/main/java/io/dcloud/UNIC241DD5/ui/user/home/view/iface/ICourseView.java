/*
 * View contract extending IBaseView that receives one paged list of course entities through
 * setData.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;

public interface ICourseView extends IBaseView {
    void setData(BaseListModel<CourseEntity> data);
}
