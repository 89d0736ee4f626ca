/*
 * Callback the presenter uses to deliver a non-empty filter list.
 */
package com.elbenex.content.ui.home.task.hall;

import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;

import java.util.List;

public interface TaskHallView {
    void getFilterDataSuccess(List<ReleaseDemandTypeDropDownBean> data);
}
