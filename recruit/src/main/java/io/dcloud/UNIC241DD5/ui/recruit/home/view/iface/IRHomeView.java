package io.dcloud.UNIC241DD5.ui.recruit.home.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobNumberModel;

/**
 * @Description 灵活用工配置的ui接口
 */
public interface IRHomeView extends IBaseView {
    /**
     * 请求数据刷新列表
     */
    void refresh();

    /**
     * 改变刷新状态
     * @param flag
     */
    void setRefresh(boolean flag);

    /**
     * 改变标签栏数字
     * @param number
     */
    void setTabNumber(JobNumberModel number);

    /**
     * 设置某个标签页状态
     * @param position
     * @param state
     */
    void setRefreshState(int position,int state);

    /**
     * 刷新所有子Fragment
     */
    void needAllRefresh();

    /**
     * 只需要刷新一个，其他的不需要
     */
    void needOtherRefresh(int position);

    /**
     * 是否需要刷新
     * @return
     */
    boolean isNeedRefresh(int position);
}
