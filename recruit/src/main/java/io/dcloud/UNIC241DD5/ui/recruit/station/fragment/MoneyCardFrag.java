/*
 * Hosts MoneyCardView in a fragment that takes no arguments and only names its view class.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.MoneyCardView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MoneyCardFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MoneyCardView.class;
    }
}
