/*
 * View contract that receives a list of AMap search Tip items to display.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import com.amap.api.services.help.Tip;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

import java.util.List;

public interface IMapView extends IBaseView {

    /**
     * 设置列表
     * @param data
     */
    void setList(List<Tip> data);
}
