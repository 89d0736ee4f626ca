/*
 * View contract over IBaseView for feedback: it receives the uploaded UploadModel list, a Boolean
 * outcome of sending feedback, and a request to refresh its picture count.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.UploadModel;

import java.util.List;

public interface IFeedbackView extends IBaseView {

    /**
     * 上传成功
     */
    void uploadSuccess(List<UploadModel> list);

    /**
     * 反馈
     */
    void feedback(Boolean isFeedback);
    /**
     * 更新数量
     */
    void updatePicNumber();
}
