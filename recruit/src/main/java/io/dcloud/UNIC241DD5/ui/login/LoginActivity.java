/*
 * Pairs the login screen's view class, LoginAcView, with the LoginPre presenter, handing both to
 * the base activity through these two overrides.
 */
package io.dcloud.UNIC241DD5.ui.login;

import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.LoginAcView;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.presenter.ThatBasePresenter;
import pers.nchz.thatmvp.view.ThatBaseView;

public class LoginActivity extends ThatBaseActivity {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // transStatus runs as a side effect of this lookup, so it runs each time the base class
        // asks for the view class.
        transStatus();
        return LoginAcView.class;
    }

    @Override
    protected Class<? extends ThatBasePresenter> getPresenterClass() {
        return LoginPre.class;
    }
}
