/*
 * Callbacks for the task hall tab: showContent receives a loaded page, and selectFinish runs after
 * a filter pick.
 */
package com.elbenex.content.ui.home.task.hall.tab;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

public interface TaskHallTabView extends BaseView {
    void showContent(TaskHallTabResultBean data);

    void selectFinish();
}
