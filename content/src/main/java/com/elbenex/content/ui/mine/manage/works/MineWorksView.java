/*
 * Callbacks the works presenter makes on the main thread: page data, the status list, status-load
 * failure, page-load failure and deletion at a list position.
 */
package com.elbenex.content.ui.mine.manage.works;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.mine.manage.course.StatusBean;

import java.util.List;

public interface MineWorksView extends BaseView {
    void setContent(MineWorksBean mineWorksBean);

    @Override
    void onRequestError();

    void setStatus(List<StatusBean> statusBeans);

    void deleteSuccesss(int position);

    void requestStatusError();
}
