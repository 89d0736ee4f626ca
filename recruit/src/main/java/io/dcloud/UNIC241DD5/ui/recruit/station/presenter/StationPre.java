/*
 * Presenter with no members of its own; everything comes from ThatBasePresenter.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class StationPre extends ThatBasePresenter {
}
