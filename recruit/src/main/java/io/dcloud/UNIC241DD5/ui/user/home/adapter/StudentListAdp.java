/*
 * Adapter for CollCourseModel items, the same model CurseAdp shows, drawn here as
 * StudentListAdpView rows with load-more support through LoadMoreModule.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.StudentListAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 在线教育
 * 课程列表
 */

public class StudentListAdp extends EasyAdapter<CollCourseModel> implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new StudentListAdpView();
    }
}
