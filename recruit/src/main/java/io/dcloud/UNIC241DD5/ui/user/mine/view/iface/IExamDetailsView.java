/*
 * View contract over IBaseView with a single callback that hands an ExamDetailsModel to the
 * screen.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.ExamDetailsModel;

public interface IExamDetailsView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setData(ExamDetailsModel model);
}
