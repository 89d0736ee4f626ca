/*
 * Fragment with no UI code of its own: getViewClass hands the ThatBaseFragment base the RMineView
 * class to use for its screen.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.fragment;

import io.dcloud.UNIC241DD5.ui.recruit.home.view.RMineView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RMineFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RMineView.class;
    }
}
