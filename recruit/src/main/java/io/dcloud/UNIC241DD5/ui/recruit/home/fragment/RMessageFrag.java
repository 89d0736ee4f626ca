/*
 * Fragment with no UI code of its own: getViewClass hands the ThatBaseFragment base the
 * RMessageView class to use for its screen.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.fragment;

import io.dcloud.UNIC241DD5.ui.recruit.home.view.RMessageView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RMessageFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RMessageView.class;
    }
}
