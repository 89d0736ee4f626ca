/*
 * Adapter for CourseEntity items with one CourseListAdpView per row regardless of viewType.
 * LoadMoreModule marks it for the BaseRecyclerViewAdapterHelper load-more module.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.CourseListAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class CourseListAdp extends EasyAdapter<CourseEntity> implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new CourseListAdpView();
    }
}
