/*
 * Callbacks the presenter makes on the main thread with task categories, identity roles, or a
 * failed task load.
 */
package com.elbenex.content.ui.home.task;

import com.elbenex.content.common.bean.IdentityRoleBean;

import java.util.List;

public interface TaskLibraryView {

    /**
     * 显示任务数据
     */
    void showTaskData(List<TaskLibraryBean> list);


    /**
     * 显示任务Type数据
     */
    void showTypeData(List<IdentityRoleBean> list);

    /**
     * 获取失败
     */
    void getTaskDataFail();
}
