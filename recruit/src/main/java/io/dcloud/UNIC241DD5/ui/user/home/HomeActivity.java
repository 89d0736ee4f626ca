/*
 * Activity that binds HomeView to the HomePre presenter; getViewClass calls transStatus before it
 * returns the view class.
 */
package io.dcloud.UNIC241DD5.ui.user.home;

import io.dcloud.UNIC241DD5.ui.user.home.presenter.HomePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.HomeView;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

public class HomeActivity extends ThatBaseActivity {
    @Override
    protected Class getViewClass() {
        transStatus();
        return HomeView.class;
    }

    @Override
    protected Class getPresenterClass() {
        return HomePre.class;
    }
}
