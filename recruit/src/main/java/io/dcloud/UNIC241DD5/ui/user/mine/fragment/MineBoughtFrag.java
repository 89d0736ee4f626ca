/*
 * Fragment without arguments that returns MineBoughtView as the view class for ThatBaseFragment.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import io.dcloud.UNIC241DD5.ui.user.mine.view.MineBoughtView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;

public class MineBoughtFrag extends ThatBaseFragment {
    @Override
    protected Class getViewClass() {
        return MineBoughtView.class;
    }
}
