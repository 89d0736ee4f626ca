/*
 * Binds the main screen to MainView as its view and MainPre as its presenter, calling
 * transStatus() just before the view class is returned to the base activity.
 */
package io.dcloud.UNIC241DD5.ui;

import io.dcloud.UNIC241DD5.ui.user.main.presenter.MainPre;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MainActivity extends ThatBaseActivity {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        transStatus();
        return MainView.class;
    }

    @Override
    protected Class getPresenterClass() {
        return MainPre.class;
    }

}
