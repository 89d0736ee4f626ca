/*
 * View contract extending IBaseView that receives a paged CollCourseModel list, a plain list of
 * WelfLevelModel levels and a category model, each through its own callback.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import java.util.List;

public interface IStudentListView extends IBaseView {
    void setData(BaseListModel<CollCourseModel> data);

    void setLevel(List<WelfLevelModel> data);

    void setCate(CategoryAllModel data);
}
