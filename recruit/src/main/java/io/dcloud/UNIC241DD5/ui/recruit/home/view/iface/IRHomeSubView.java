package io.dcloud.UNIC241DD5.ui.recruit.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;

import java.util.List;

/**
 * @Description 灵活用工子Fragment配置的ui接口
 */
public interface IRHomeSubView extends IBaseView{
    /**
     * 请求数据刷新列表
     */
    void refresh();
    /**
     * 设置列表数据
     * @param listModel
     */
    void setData(BaseListModel<JobUserModel> listModel);

    /**
     * 设置评分
     * @param id
     * @param star
     */
    void starValue(String id,float star);

    /**
     * 提交评分
     * @param flag
     */
    void evaluateUser(boolean flag);

    /**
     * 显示接单弹窗
     */
    void enterUsers(List<String> ids);

    /**
     * 接单结果
     * @param flag
     */
    void enterUserResult(boolean flag);

    /**
     * 上架完成
     */
    void putJob();

    void sx(int type,int page);
}
