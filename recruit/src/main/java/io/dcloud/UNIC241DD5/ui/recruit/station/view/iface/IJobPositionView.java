/*
 * View contract whose one callback hands the screen an address string to show.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IJobPositionView extends IBaseView {


    /**
     * 设置位置
     * @param address
     */
    void setPosition(String address);

}
