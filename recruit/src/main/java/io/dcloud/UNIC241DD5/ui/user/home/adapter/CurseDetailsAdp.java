/*
 * Multi-type adapter for BaseMultipleEntity items that chooses the row view from the viewType it
 * is given.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyMuiAdapter;
import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.rv.CurseVpRvView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.rv.DetailsVpRvView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.rv.ExamVpRvView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class CurseDetailsAdp extends EasyMuiAdapter<BaseMultipleEntity> {
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        // Only types 1 and 3 have their own views; 2 and any other type, including 0, fall through
        // to CurseVpRvView.
        switch (viewType) {
            case 1:
                return new DetailsVpRvView();
            case 3:
                return new ExamVpRvView();
            default:
                return new CurseVpRvView();
        }
    }
}
