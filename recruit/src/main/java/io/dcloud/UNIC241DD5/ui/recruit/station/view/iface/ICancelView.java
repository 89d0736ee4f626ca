/*
 * View contract for cancelling: one callback delivers the CancelModel choices to list, another
 * reports whether the cancel went through.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.CancelModel;

import java.util.List;

public interface ICancelView extends IBaseView {

    void setCancelList(List<CancelModel> list);

    /**
     * 取消结果
     * @param b
     */
    void cancelResult(boolean b);
}
