/*
 * Hosts MoneyVIew in a fragment that takes no arguments and only names its view class.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.MoneyVIew;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class MoneyFrag extends ThatBaseFragment {

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return MoneyVIew.class;
    }
}
