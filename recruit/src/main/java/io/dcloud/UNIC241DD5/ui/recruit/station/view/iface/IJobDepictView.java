/*
 * Marker view contract that adds no methods beyond IBaseView.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IJobDepictView extends IBaseView {
}
