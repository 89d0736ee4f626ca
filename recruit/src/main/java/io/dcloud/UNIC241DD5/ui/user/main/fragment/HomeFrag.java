/*
 * Fragment shown with HomeView that passes a fixed banner position to that view through the
 * creation Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.main.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.main.view.HomeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;

public class HomeFrag extends ThatBaseFragment {
    private final String bannerPosition="1";

    @Override
    protected Class getViewClass() {
        return HomeView.class;
    }

    @Override
    protected Bundle onViewCreate(Bundle savedInstanceState) {
        // A fresh start gives a null Bundle, so one is created before the key is written.
        if (savedInstanceState==null){
            savedInstanceState=new Bundle();
        }
        savedInstanceState.putString("bannerPosition",bannerPosition);
        return super.onViewCreate(savedInstanceState);
    }
}
