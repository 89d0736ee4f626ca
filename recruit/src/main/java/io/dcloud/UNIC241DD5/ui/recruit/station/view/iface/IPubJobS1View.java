/*
 * Contract for a job-posting form: it takes address, title and description strings, opens date or
 * long-term pickers, and may clear its inputs.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IPubJobS1View extends IBaseView {

    void setPosition(String address);

    void setTitle(String data);

    void setDepict(String data);

    /**
     * 选择日期
     */
    void showDatePic();

    /**
     * 显示长期的
     */
    void showLongPic();

    /**
     * 长期类型
     */
    void setLongType();

    /**
     * 清空已填写的内容
     */
    void setViewClean(boolean clean);
}
