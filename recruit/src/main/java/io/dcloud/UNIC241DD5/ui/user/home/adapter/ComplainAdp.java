/*
 * List adapter for IdModel items; createView ignores viewType and builds a ComplainAdpView for
 * every row.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.ComplainAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 投诉申诉
 */
public class ComplainAdp extends EasyAdapter<IdModel> {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new ComplainAdpView();
    }
}
