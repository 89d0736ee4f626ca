/*
 * Home screen view contract: the presenter delivers a banner list, a CategoryAllModel and a
 * location as two strings.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.BannerModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;

import java.util.List;

public interface IHomeView extends IBaseView {
    void setData(List<BannerModel> model);
    void setCate(CategoryAllModel c);
    void setLocation(String s,String s1);
}
