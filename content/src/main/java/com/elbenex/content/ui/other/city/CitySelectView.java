/*
 * Callback the presenter uses to deliver the flattened city list.
 */
package com.elbenex.content.ui.other.city;

import java.util.List;

/**
 * 类描述： 选择城市
 */
public interface CitySelectView {

    void showCityDatas(List<CityItemBean> cityItemBeanList);
}
