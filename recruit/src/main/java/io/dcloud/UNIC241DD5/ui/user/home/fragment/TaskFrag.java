/*
 * Shows the shared HomeView with the banner position "3". Apart from that value it matches
 * StudentFrag, so the two differ only by this string.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.main.view.HomeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 实习学生首页：首页样式 3（任务分类与职位）
 */
public class TaskFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return HomeView.class;
    }

    @Override
    protected Bundle onViewCreate(Bundle savedInstanceState) {
        // A fresh bundle is created when there is no saved state, so the position can always be
        // written.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        // Set before super.onViewCreate, so the base class and HomeView receive "3" even when the
        // state is restored.
        savedInstanceState.putString(HomeView.BANNER_POSITION, "3");
        return super.onViewCreate(savedInstanceState);
    }
}
