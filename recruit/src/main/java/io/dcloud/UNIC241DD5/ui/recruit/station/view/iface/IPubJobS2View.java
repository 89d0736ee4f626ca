package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import java.util.List;

/**
 * Second publish step. JobCheckDialog calls setGen, setExp and setUnit with the chosen item's name
 * after it stores the id in JobCacheUtils.
 */
public interface IPubJobS2View extends IBaseView {

    /**
     * 性别
     * @param data
     */
    void setGen(String data);

    /**
     * 经验
     * @param data
     */
    void setExp(String data);

    /**
     * 工资单位
     * @param data
     */
    void setUnit(String data);

    /**
     * 自由输入
     * @param data
     */
    void setLevel(List<WelfLevelModel> data);

    /**
     * 福利
     * @param data
     */
    void setWelfare(List<WelfLevelModel> data);


    /**
     * 添加
     * @param data
     */
    void addWelfare(String data);

    /**
     * 查询列表
     * @param data
     */
    void setListQuery(List<WelfLevelModel> data);

    /**
     * 添加关键词
     * @param data
     */
    void addKeyword(String data);

    /**
     * 发布成功
     * @param jobId
     */
    void postJobSuccess(String jobId);

    /**
     * Called with a boolean outcome for the SMS code step.
     */
    void smsCode(boolean b);

    /**
     * 按结算方式显示固定金额或区间
     */
    void showJustPan(boolean b);

}
