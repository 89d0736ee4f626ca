/*
 * Callbacks through which MineTaskPresenter hands results to MineTaskActivity; record-load
 * failures use onRequestError, which this interface inherits from BaseView.
 */
package com.elbenex.content.ui.mine.task;

import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.modulesystem.base.BaseView;

import java.util.List;

public interface MineTaskView extends BaseView {
    /**
     * 显示列表
     */
    void showContent(TaskContentBean data);

    void showStatusData(List<ReleaseDemandTypeDropDownBean> mData);

    void requestStatusError();
}
