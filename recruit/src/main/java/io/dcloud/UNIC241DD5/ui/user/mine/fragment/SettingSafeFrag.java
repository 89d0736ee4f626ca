/*
 * Fragment that takes no arguments and hands ThatBaseFragment SettingSafeView as its view class
 * through getViewClass.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import io.dcloud.UNIC241DD5.ui.user.mine.view.SettingSafeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class SettingSafeFrag extends ThatBaseFragment {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return SettingSafeView.class;
    }
}
