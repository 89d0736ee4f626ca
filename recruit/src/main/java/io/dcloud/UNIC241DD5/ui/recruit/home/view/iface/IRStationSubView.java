package io.dcloud.UNIC241DD5.ui.recruit.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;

/**
 * @Description 岗位子列表接口
 */
public interface IRStationSubView extends IBaseView {
    /**
     * 刷新内容
     */
    void refresh();

    /**
     * 设置数据
     */
    void setData(BaseListModel<StationModel> listModel);

    /**
     * 跳转到详情页面
     * @param id
     */
    void gotoPreView(String id);

    /**
     * 刷新岗位
     * @param id
     */
    void jobRefresh(String id);

    /**
     * 刷新岗位结果
     */
    void jobRefreshResult(boolean flag);

    /**
     * 显示开启招聘弹窗
     * @param id
     */
    void showTextDialog(String id);

    /**
     * 招聘信息更新
     * @param currentType 当前状态
     * @param flag
     */
    void jobUpdate(int currentType,boolean flag);
}
