/*
 * View contract over IBaseView whose one callback delivers a BaseListModel of ExamModel items for
 * the screen to display.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.ExamModel;

public interface IExamListView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setData(BaseListModel<ExamModel> model);
}
