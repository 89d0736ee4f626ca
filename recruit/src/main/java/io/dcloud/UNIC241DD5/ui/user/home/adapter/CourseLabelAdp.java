/*
 * Adapter for CourseDetailsEntity.CategoryEntity items that builds a LabelListAdpView for every
 * row whatever the viewType. Implementing LoadMoreModule lets the BaseRecyclerViewAdapterHelper
 * library attach its load-more support.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.LabelListAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 在线教育
 * 课程标签
 */

public class CourseLabelAdp extends EasyAdapter<CourseDetailsEntity.CategoryEntity>
        implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new LabelListAdpView();
    }
}
