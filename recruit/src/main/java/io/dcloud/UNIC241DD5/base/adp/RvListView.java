/*
 * Base for list items that hold their own nested RecyclerView, inflated from item_rv. initView
 * finds that list and calls the subclass's setAdapter. setParent then makes the nested list share
 * the outer list's recycled view pool.
 */
package io.dcloud.UNIC241DD5.base.adp;

import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.DimenTransitionUtil;

import io.dcloud.UNIC241DD5.R;

import java.util.List;

import pers.nchz.thatmvp.view.IRvBaseView;
import pers.nchz.thatmvp.view.RvBaseView;

public abstract class RvListView<T> extends RvBaseView<List<T>> {

    protected RecyclerView rv;

    @Override
    public void initView() {
        rv = getView(R.id.item_rv);
        setAdapter();
    }

    @Override
    public IRvBaseView setParent(RecyclerView rv) {
        // Requires initView to have run first, because this.rv is set there. Sharing the pool lets
        // nested lists reuse view holders.
        this.rv.setRecycledViewPool(rv.getRecycledViewPool());
        return super.setParent(rv);
    }

    protected abstract void setAdapter();

    public void setMargin(int left, int top, int right, int bottom) {
        // Arguments are in dp and are converted to pixels on the root view's existing layout
        // params.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.topMargin = DimenTransitionUtil.dp2px(mActivity, top);
        params.leftMargin = DimenTransitionUtil.dp2px(mActivity, left);
        params.rightMargin = DimenTransitionUtil.dp2px(mActivity, right);
        params.bottomMargin = DimenTransitionUtil.dp2px(mActivity, bottom);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_rv;
    }
}
