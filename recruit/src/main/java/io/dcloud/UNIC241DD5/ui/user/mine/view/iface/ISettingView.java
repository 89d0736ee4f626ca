/*
 * Marker contract that adds nothing beyond IBaseView.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface ISettingView extends IBaseView {
}
