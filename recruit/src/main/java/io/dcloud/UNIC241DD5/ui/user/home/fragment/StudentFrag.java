/*
 * Shows the shared HomeView with the banner position "2". It writes that value into the state
 * bundle before the base class builds the view.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.main.view.HomeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 在校学生首页：首页样式 2（培训轮播、导航与课程推荐）
 */
public class StudentFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return HomeView.class;
    }

    @Override
    protected Bundle onViewCreate(Bundle savedInstanceState) {
        // The base class may pass null on a first creation, so a bundle is created here to hold
        // the banner position.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        // Written every time, so it overrides any value restored from saved state.
        savedInstanceState.putString(HomeView.BANNER_POSITION, "2");
        return super.onViewCreate(savedInstanceState);
    }
}
