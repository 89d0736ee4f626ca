package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;

import java.util.List;

/**
 * 选择职位
 */
public interface IJobTitleView extends IBaseView {

    /**
     * 设置二级菜单
     * @param data
     */
    void setLevel2(List<LevelTwoModel> data);


}
