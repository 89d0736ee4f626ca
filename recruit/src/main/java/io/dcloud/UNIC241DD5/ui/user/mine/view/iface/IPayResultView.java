/*
 * View contract over IBaseView with two callbacks, setInfo and againOder, each handed an
 * OderModel.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.OderModel;

public interface IPayResultView extends IBaseView {

    /**
     * 设置数据
     * @param model
     */
    void setInfo(OderModel model);

    void  againOder(OderModel model);

}
