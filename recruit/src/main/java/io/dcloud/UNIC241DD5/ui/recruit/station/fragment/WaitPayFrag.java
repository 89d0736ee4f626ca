/*
 * Shows either PayPreView or WaitPayView, chosen by the float "payMoney" argument; the factory
 * also stores a code string under "id".
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.PayPreView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.WaitPayView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class WaitPayFrag extends ThatBaseFragment {

    public static WaitPayFrag newInstance(String code, float money) {
        Bundle args = new Bundle();
        args.putString("id", code);
        args.putFloat("payMoney", money);
        WaitPayFrag publishJobFrag = new WaitPayFrag();
        publishJobFrag.setArguments(args);
        return publishJobFrag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // Unlike its sibling fragments, this null check lets a fragment created without the
        // factory fall back to WaitPayView. For example, money 12.5 gives PayPreView, and 0 or a
        // negative amount gives WaitPayView.
        if (getArguments() != null && getArguments().getFloat("payMoney") > 0) {
            return PayPreView.class;
        } else {
            return WaitPayView.class;
        }
    }
}
