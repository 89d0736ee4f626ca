/*
 * Binds StationView as the view class and StationPre as the presenter class for the thatmvp base
 * activity to build. transStatus runs each time the base class asks for the view class.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station;

import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.StationPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.StationView;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.presenter.ThatBasePresenter;
import pers.nchz.thatmvp.view.ThatBaseView;

public class StationActivity extends ThatBaseActivity {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        transStatus();
        return StationView.class;
    }

    @Override
    protected Class<? extends ThatBasePresenter> getPresenterClass() {
        return StationPre.class;
    }
}
