/*
 * Hosts the profile screen by handing the base activity the MineView view class and the MinePre
 * presenter class.
 */
package io.dcloud.UNIC241DD5.ui.user.mine;

import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.MineView;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.presenter.ThatBasePresenter;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MineActivity extends ThatBaseActivity {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // transStatus runs each time the base class asks for the view class, before that class is
        // returned.
        transStatus();
        return MineView.class;
    }

    @Override
    protected Class<? extends ThatBasePresenter> getPresenterClass() {
        return MinePre.class;
    }
}
