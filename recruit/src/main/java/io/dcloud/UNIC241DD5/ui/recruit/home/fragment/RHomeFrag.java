/*
 * Fragment with no UI code of its own: getViewClass hands the ThatBaseFragment base the RHomeView
 * class to use for its screen.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.fragment;

import io.dcloud.UNIC241DD5.ui.recruit.home.view.RHomeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RHomeFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RHomeView.class;
    }
}
