/*
 * Callback through which the resource detail presenter delivers the loaded detail bean to its
 * screen.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

public interface ResourcesDetailView {
    /**
     * 显示数据
     */
    void showContent(ResourcesDetailBean data);

}
