/*
 * Multi-type adapter for HomeMultipleEntity rows: view type 3 gets a CollectionView and every
 * other type gets a TitleAdpView. When attached to a RecyclerView that uses a GridLayoutManager,
 * it installs a span lookup keyed on the same view types.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.UNIC241DD5.base.adp.EasyMuiAdapter;
import io.dcloud.UNIC241DD5.model.user.HomeMultipleEntity;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.rv.CollectionView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.TitleAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

/**
 * 在线教育
 * 在线学生首页
 */

public class StudentAdp extends EasyMuiAdapter<HomeMultipleEntity> {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 3:
                return new CollectionView();
            default:
                return new TitleAdpView();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers keep their default behavior, since span sizes apply only to grids.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type 5 spans the full row
                    switch (getItemViewType(position)) {
                        case 5:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }

    }

}
