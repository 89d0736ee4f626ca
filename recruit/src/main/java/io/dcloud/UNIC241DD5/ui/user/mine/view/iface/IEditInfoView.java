/*
 * View contract, over IBaseView, that reports an info update's success flag and message and asks
 * the screen to open its edit form.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IEditInfoView extends IBaseView {

    /**
     * 更新资料
     *
     * @param isSuccess
     * @param message
     */
    void updateResult(boolean isSuccess, String message);
    /**
     * 显示编辑资料
     */
    void showEdit();

}
