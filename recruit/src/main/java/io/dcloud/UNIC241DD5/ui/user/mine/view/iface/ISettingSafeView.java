package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface ISettingSafeView extends IBaseView {

    /**
     * 微信绑定回调
     *
     * @param isSuccess
     * @param message
     */
    void bindWxResult(boolean isSuccess, String message);

    /**
     * 微信解绑回调
     *
     * @param isSuccess
     */
    void unbindWxResult(boolean isSuccess);

    /**
     * qq绑定回调
     *
     * @param isSuccess
     * @param message
     */
    void bindQqResult(boolean isSuccess, String message);

    /**
     * qq解绑回调
     *
     * @param isSuccess
     */
    void unbindQqResult(boolean isSuccess);

    /**
     * 注销回调
     *
     * @param isSuccess
     */
    void cancelAccount(boolean isSuccess);
}
