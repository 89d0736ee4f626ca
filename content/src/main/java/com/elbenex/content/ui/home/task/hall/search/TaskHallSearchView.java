/*
 * Callbacks the search presenter uses to pass a loaded result page or a request failure.
 */
package com.elbenex.content.ui.home.task.hall.search;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

public interface TaskHallSearchView extends BaseView {
    void showContent(TaskHallTabResultBean result);
    @Override
    void onRequestError();

}
