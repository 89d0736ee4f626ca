/*
 * Declares the single callback reporting whether a Zfb binding succeeded.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IBindZfbView extends IBaseView {

    /**
     * 绑定结果
     * @param b
     */
    void bindResult(boolean b);
}
