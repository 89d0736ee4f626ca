/*
 * Presenter with no behaviour of its own beyond ThatBasePresenter.
 */
package io.dcloud.UNIC241DD5.base.presenter;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class WebPre extends ThatBasePresenter {
}
