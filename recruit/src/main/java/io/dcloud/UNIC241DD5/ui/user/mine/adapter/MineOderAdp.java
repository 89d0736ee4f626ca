/*
 * Adapter for OderModel rows: createView returns a new MineOderAdpView for any viewType, and
 * implementing LoadMoreModule lets the base adapter attach load-more paging to this list.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.MineOderAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MineOderAdp extends EasyAdapter<OderModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new MineOderAdpView();
    }
}
