/*
 * A RecyclerView that asks its listener for the next page when the list's end comes into view.
 * setAdapter wraps the caller's adapter in a ConcatAdapter: header views first, then the caller's
 * rows, then a one-view footer that shows the loading or "no more" text. A loading flag lets only
 * one onLoadMore or onRefresh run until refreshComplete, reset or a no-more call clears it. The
 * noMore flag stops further loads until reset. Scroll callbacks call checkLoadMore, which needs
 * every condition to hold.
 */
package com.elbenex.content.modulesystem.widget.xrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that loads more when scrolled to its end: onLoadMore runs once until
 * refreshComplete/reset; after noMoreLoading it stays quiet (with a "没有更多了" footer, or none
 * after noMoreLoadingWithoutFoot). Header views sit above the list.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Header views in the order they were added, wrapped again whenever the adapter is rebuilt.
     */
    private final List<View> headers = new ArrayList<>();
    /**
     * A single footer view, kept across adapter rebuilds. Only its text and visibility change.
     */
    private final TextView footer;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when a load or refresh is handed out and cleared by the completion calls. It blocks a
     * second request while one is running.
     */
    private boolean loading;
    private boolean noMore;
    /**
     * The caller's adapter, kept so that the ConcatAdapter can be rebuilt when a header is added.
     */
    private Adapter<?> userAdapter;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(p, p, p, p);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Turning load-more off also hides any footer text still showing.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * Drops the pull-to-refresh header.
     */
    public void clearHeader() {
        // Only clears the flag, so refresh() no longer calls onRefresh.
        pullRefreshEnabled = false;
    }

    /**
     * A header added after the adapter is set rebuilds the whole concat adapter, so the list
     * updates at once.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        if (userAdapter != null) {
            setAdapter(userAdapter);
        }
    }

    public void noMoreLoading() {
        loading = false;
        noMore = true;
        footer.setText("没有更多了");
        // The "no more" text shows only while load-more is enabled.
        footer.setVisibility(loadingMoreEnabled ? VISIBLE : GONE);
    }

    public void noMoreLoadingWithoutFoot() {
        loading = false;
        noMore = true;
        footer.setVisibility(GONE);
    }

    /**
     * More pages may follow again.
     */
    public void reset() {
        loading = false;
        noMore = false;
        footer.setVisibility(GONE);
    }

    /**
     * Hides the loading footer, but leaves a "no more" footer in place.
     */
    public void refreshComplete() {
        loading = false;
        if (!noMore) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * The list's own pull-to-refresh, when it is on.
     */
    public void refresh() {
        // Nothing happens while a load is running, when refresh is off, or when no listener is
        // set.
        if (pullRefreshEnabled && !loading && loadingListener != null) {
            loading = true;
            loadingListener.onRefresh();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        userAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        // The order is header adapter, caller's rows, footer adapter. The footer is always the
        // last item, even while it is GONE. ConcatAdapter keeps each adapter's view types apart by
        // default.
        ConcatAdapter concat = new ConcatAdapter();
        if (!headers.isEmpty()) {
            concat.addAdapter(new ViewsAdapter(headers));
        }
        concat.addAdapter(adapter);
        List<View> footers = new ArrayList<>();
        footers.add(footer);
        concat.addAdapter(new ViewsAdapter(footers));
        super.setAdapter(concat);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked when scrolling comes to rest, which also covers a list already at its end.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Checked during a downward fling or programmatic scroll, but not while the finger is
        // dragging.
        if (dy > 0 && getScrollState() != SCROLL_STATE_DRAGGING) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // Every condition must hold: a listener, load-more on, no load running, more pages
        // possible, a caller adapter with rows, and the end in view.
        if (loadingListener == null || !loadingMoreEnabled || loading || noMore || userAdapter == null
                || userAdapter.getItemCount() == 0 || !atEnd()) {
            return;
        }
        // The flag is set before the listener runs, so a scroll event during onLoadMore cannot
        // start a second load.
        loading = true;
        footer.setText("加载中...");
        footer.setVisibility(VISIBLE);
        loadingListener.onLoadMore();
    }

    /**
     * The last row is on screen. A linear list asks its layout manager: the scroll range it
     * estimates from the rows' average size can leave canScrollVertically true at the end.
     */
    private boolean atEnd() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // the footer is the last item, the last row the one before it
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 2;
        }
        // Other layout managers count as at the end when the list cannot scroll further down.
        return !canScrollVertically(1);
    }

    /**
     * Fixed views (headers or the footer) as list items.
     */
    private static class ViewsAdapter extends Adapter<ViewHolder> {
        private final List<View> views;

        ViewsAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so each fixed view gets its own holder and is
            // never rebound to another view.
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = views.get(viewType);
            // A rebuild hands the same view to a new holder, so it is first taken out of the
            // holder that held it before. A view can have only one parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The wrapper gives the view RecyclerView layout params at full width.
            FrameLayout holder = new FrameLayout(parent.getContext());
            holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(holder) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
