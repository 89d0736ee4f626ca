/*
 * Study screen view contract: the presenter hands over its results as a BaseListModel of
 * StudyModel items.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.StudyModel;

public interface IStudyView extends IBaseView {
    void setData(BaseListModel<StudyModel> model);
}
