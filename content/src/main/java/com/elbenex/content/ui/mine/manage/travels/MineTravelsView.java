/*
 * Lets the presenter deliver a page of travel notes, report a failed load and remove a deleted row
 * by position.
 */
package com.elbenex.content.ui.mine.manage.travels;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.travels.TravelsBean;

public interface MineTravelsView extends BaseView {

    @Override
    void onRequestError();

    /**
     * 显示游记数据
     */
    public void showContent(TravelsBean data);

    /**
     * 移除某一个条目
     */
    void setItemDelete(int position);
}
