/*
 * Fragment whose screen is RHomeSubView. newInstance is the factory that stores an int type in the
 * argument Bundle under the TYPE key.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.recruit.home.view.RHomeSubView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class RHomeSubFrag extends ThatBaseFragment {
    public static final String TYPE = "type";

    public static RHomeSubFrag newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        RHomeSubFrag sub = new RHomeSubFrag();
        // Arguments, unlike constructor parameters, are restored when Android recreates the
        // fragment, so the type is kept.
        sub.setArguments(bundle);
        return sub;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return RHomeSubView.class;
    }
}
