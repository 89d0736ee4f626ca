/*
 * Feeds one page of a list response into a BaseQuickAdapter, then marks load-more as ended or
 * complete.
 */
package io.dcloud.UNIC241DD5.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldalix.base.network.model.BaseListModel;

public class LoadMoreUtils {

    public static void setLoadMore(BaseListModel listModel, BaseQuickAdapter adapter) {
        // A null result stops further loading and leaves the list unchanged.
        if (listModel.getResult() == null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (listModel.getPageStart() == 1) {
                adapter.setList(listModel.getResult());
            } else {
                adapter.addData(listModel.getResult());
            }
            // For example, page 3 of 3 is appended and then ends loading, while page 2 of 3 gets
            // loadMoreComplete so another page can load.
            if (listModel.getPageStart() >= listModel.getTotalPage()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
