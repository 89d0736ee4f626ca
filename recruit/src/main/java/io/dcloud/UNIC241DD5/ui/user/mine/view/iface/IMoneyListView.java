/*
 * View contract over IBaseView whose only callback, setList, delivers a BaseListModel of
 * MoneyDetailModel items.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;

public interface IMoneyListView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setList(BaseListModel<MoneyDetailModel> model);

}
