/*
 * Extends the base view with the callback through which the presenter delivers a loaded page.
 */
package com.elbenex.content.ui.home.task.more;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

public interface TaskLibraryMoreView extends BaseView {

    void showContent(TaskHallTabResultBean resultBean);
}
