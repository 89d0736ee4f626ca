/*
 * Declares the callbacks through which a home sub-screen receives a HomeModel and a lat/lng
 * location.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.HomeModel;

public interface IHomeSubView extends IBaseView {
    void setData(HomeModel model);
    void setLocation(String lat,String lng);
}
