/*
 * Adapter for QwbModel rows: createView ignores viewType and returns a new QwbAdpView, which draws
 * each option and keeps a single selection.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.QwbModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.QwbAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class QwbAdp extends EasyAdapter<QwbModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new QwbAdpView();
    }
}
