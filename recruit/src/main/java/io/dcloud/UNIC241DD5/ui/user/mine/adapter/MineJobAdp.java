/*
 * Adapter for MineJobModel rows: createView returns a new MineJobAdpView for any viewType, and
 * implementing LoadMoreModule lets the base adapter attach load-more paging to this list.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.MineJobModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.MineJobAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MineJobAdp extends EasyAdapter<MineJobModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new MineJobAdpView();
    }

}
