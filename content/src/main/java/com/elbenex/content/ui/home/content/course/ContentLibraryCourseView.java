/*
 * Callbacks the course presenter uses to report a loaded page or a failure.
 */
package com.elbenex.content.ui.home.content.course;

import com.elbenex.content.modulesystem.base.BaseView;

public interface ContentLibraryCourseView extends BaseView {

    @Override
    void onRequestError();

    void showContent(ContentLibraryCourseBean bean);

}
