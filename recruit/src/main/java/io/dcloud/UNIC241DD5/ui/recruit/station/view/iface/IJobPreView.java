package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.PreViewModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;

/**
 * 招聘预览
 */
public interface IJobPreView extends IBaseView {

    /**
     * 设置招聘预览
     * @param data
     */
    void setData(PreViewModel data);

    /**
     * 推荐用户
     * @param data
     */
    void setRecommend(BaseListModel<JobModel> data);

    /**
     * 点击
     * @param number
     * @param b
     */
    void jobUpdate(int number, boolean b);

    /**
     * 报名
     */
    void signUpJob();

    /**
     * 报名结果
     * @param b
     * @param msg
     */
    void signJobResult(boolean b, String msg);
}
