/*
 * Callbacks through which MineCoursePresenter delivers statuses, a course page, a status change
 * and its two kinds of failure.
 */
package com.elbenex.content.ui.mine.manage.course;

import com.elbenex.content.modulesystem.base.BaseView;

import java.util.List;

public interface MineCourseView extends BaseView {

    @Override
    void onRequestError();

    void setStatus(List<StatusBean> list);

    void setContent(MineCourseBean content);

    void setStatusSuccess();

    void requestStatusError();

}
