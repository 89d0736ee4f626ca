/*
 * View contract extending IBaseView that receives one boolean result.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IEvaluateView extends IBaseView {
    void setResult(boolean b);
}
