/*
 * View contract for a complaint screen: it receives an IdModel list to show, learns whether the
 * complaint was accepted, and gets the UploadModel results once an upload succeeds.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.UploadModel;

import java.util.List;

public interface IComplainView extends IBaseView {


    /**
     * 列表
     *
     * @param data
     */
    void setData(List<IdModel> data);

    /**
     * 投诉
     *
     * @param result
     */
    void complain(boolean result);

    /**
     * 上传成功
     *
     * @param data
     */
    void uploadSuccess(List<UploadModel> data);
}
