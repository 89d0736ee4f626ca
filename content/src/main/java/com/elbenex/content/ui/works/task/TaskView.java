/*
 * The callbacks TaskPresenter uses to report each request's result or failure back to
 * TaskFragment.
 */
package com.elbenex.content.ui.works.task;

import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.common.bean.TaskTypeBean;

import java.util.List;

public interface TaskView {

  void requestContentError();

  void requestTypeError();

  void showContent(TaskContentBean content);

  void showType(List<TaskTypeBean> types);
}
