/*
 * View contract for the paged task-record list; showContent receives each page as it loads.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.modulesystem.base.BaseView;

public interface TalentCompleteView extends BaseView {

    void showContent(TaskContentBean data);
}
