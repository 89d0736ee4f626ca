/*
 * Fragment that takes no arguments and hands ThatBaseFragment InformView as its view class through
 * getViewClass.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import io.dcloud.UNIC241DD5.ui.user.mine.view.InformView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class InformFrag extends ThatBaseFragment {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return InformView.class;
    }
}
