/*
 * A view-pager banner built in code. setBannerData copies the items and puts in a fresh page
 * adapter. Each page is inflated from the given layout and passed with its item to the
 * XBannerAdapter to fill. A tap on a page goes to the OnItemClickListener. A self-reposting
 * Runnable turns the pages while auto play is on, there are at least two items and the view is
 * attached. Attach, detach, new data and auto-play changes all restart or stop it through
 * schedule().
 */
package com.elbenex.content.modulesystem.widget.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbenex.content.modulesystem.widget.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: one page per item, built from the item layout and filled by the XBannerAdapter; turns
 * to the next page every 3 s when auto play is on; a tap on a page reaches the OnItemClickListener.
 */
public class XBanner extends FrameLayout {
    /**
     * The interval between page turns, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<Object> data = new ArrayList<>();
    private int layoutRes;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlay = true;
    /**
     * Moves one page on, wrapping from the last page to the first: with 3 items, page 2 goes to (2
     * + 1) % 3 = 0. It then schedules itself again.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            }
            schedule();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Views made in code have no id, so the pager gets a fresh unique one.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * Only stores the filler. It is read each time a page is created, so it must be set before
     * setBannerData for the first pages to be filled.
     */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Restarting the timer takes effect right away: false cancels the pending turn, and true
     * starts one when the other conditions hold.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        schedule();
    }

    /**
     * The items are copied, so later changes to the caller's list do not reach the banner. A null
     * list gives an empty banner. Each call puts in a new adapter, which rebuilds the pages.
     */
    public void setBannerData(@LayoutRes int layoutResId, List<? extends SimpleBannerInfo> list) {
        layoutRes = layoutResId;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pager.setAdapter(new Pages());
        schedule();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /**
     * Any pending turn is removed first, so at most one is ever queued, whatever the number of
     * calls.
     */
    private void schedule() {
        removeCallbacks(next);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so that no turn is posted while the view is off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, and then added by hand, as PagerAdapter requires.
            View view = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            Object model = data.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, view, position);
            }
            // The model and position are captured when the page is built, so a tap reports the
            // item the page was made for.
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view itself, as instantiateItem returns it.
            container.removeView((View) object);
        }
    }
}
