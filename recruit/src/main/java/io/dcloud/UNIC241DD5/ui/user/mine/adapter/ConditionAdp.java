/*
 * Adapter for ApplyModel rows: createView ignores viewType and returns a new ConditionAdpView for
 * each row, which draws the item and handles single selection.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.ApplyModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.ConditionAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class ConditionAdp extends EasyAdapter<ApplyModel> {


    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new ConditionAdpView();
    }
}
