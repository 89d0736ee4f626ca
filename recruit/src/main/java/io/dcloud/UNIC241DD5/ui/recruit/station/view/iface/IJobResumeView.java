package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;

/**
 * 求职详情
 */
public interface IJobResumeView extends IBaseView {

    /**
     * Fills the detail screen. EvaluateDialog with viewType 2 calls starValue here with the rated
     * user id.
     */
    void setData(ResumeModel data);

    /**
     * 评价用户
     * @param b
     */
    void evaluateUser(boolean b);

    /**
     * 星值
     * @param value
     */
    void starValue(String id, float value);

    /**
     * 录用
     * @param b
     */
    void enterUser(boolean b);
}
