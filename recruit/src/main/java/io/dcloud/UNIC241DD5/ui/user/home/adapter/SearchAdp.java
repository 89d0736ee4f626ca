/*
 * Search result adapter with load-more support. Its item view is chosen by one adapter-wide mode
 * set through setType, not per item.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.SearchCollAdpView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.SearchCourseAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.TaskAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class SearchAdp extends EasyAdapter<Object> implements LoadMoreModule {
    /**
     * Defaults to 0, so rows use TaskAdpView until setType is called.
     */
    private int type;

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                return new TaskAdpView();
            case 1:
                return new SearchCourseAdpView();
            case 2:
                return new SearchCollAdpView();
            default:
                return new SearchCollAdpView();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return type;
    }
}
