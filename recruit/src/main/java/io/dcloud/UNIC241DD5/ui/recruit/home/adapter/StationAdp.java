/*
 * Binds StationModel rows with one view for the whole adapter, fixed by the constructor's type.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.StationEndView;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.StationIngView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class StationAdp extends EasyAdapter<StationModel>implements LoadMoreModule {

    private int type;

    public StationAdp(int type) {
        this.type = type;
    }

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        // Type 1 gives StationIngView and any other value gives StationEndView. The choice ignores
        // viewType and the item data, so one adapter never mixes the two views.
        if (type == 1)
            return new StationIngView();
        else
            return new StationEndView();
    }
}
