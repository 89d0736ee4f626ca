/*
 * Fragment for SettingSmsView, built through newInstance so that a passwordType integer travels in
 * its arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.SettingSmsView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class SettingSmsFrag extends ThatBaseFragment {

    /**
     * Stores passwordType under the key passwordType, and anything reading the arguments must use
     * that exact key.
     */
    public static SettingSmsFrag newInstance(int passwordType) {
        Bundle bundle = new Bundle();
        bundle.putInt("passwordType", passwordType);
        SettingSmsFrag frag = new SettingSmsFrag();
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return SettingSmsView.class;
    }
}
