/*
 * Shows the case list as a paged list that only loads more at the end, inside a loading wrapper
 * that switches between loading, error, empty and content states. initLoad requests page 1, and
 * scrolling to the end requests the next page. The presenter answers through showContent or
 * onRequestError, which keep the page counter, the list and the wrapper state in step. mList is
 * shared with the adapter, so it is changed in place and the adapter is notified after each
 * change.
 */
package com.elbenex.content.ui.home.content.cases;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.StudiesCasesBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.home.adapter.HomeCaseVAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentLibraryCaseFragment extends BaseMvpFragment<ContentLibraryCaseView, ContentLibraryCasePresenter> implements ContentLibraryCaseView {
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;

    private HomeCaseVAdapter adapter;
    private List<StudiesCasesBean> mList;
    /**
     * The 1-based page last requested. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page;

    @Override
    protected ContentLibraryCasePresenter createPresenter() {
        return new ContentLibraryCasePresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_content_library_case;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Must run before any load, because the presenter's callbacks use the view passed here.
        presenter.init(mContext, this);
        idXRv.setPullRefreshEnabled(false);
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeCaseVAdapter(mContext, mList);
        idXRv.setAdapter(adapter);
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error or empty screen restarts from page 1.
                initLoad();
            }
        });
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request so that showContent compares the page
                // that was asked for.
                page++;
                presenter.loadCases(page);
            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        page = 1;
        presenter.loadCases(page);
    }

    @Override
    public void onRequestError() {
        // A failure before any content is visible shows the error screen. A failed load-more
        // instead rolls the counter back, so the next attempt asks for the same page. Example:
        // page 3 fails, page drops back to 2, and the next scroll asks for 3 again.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        } else {
            page--;
            idXRv.refreshComplete();
        }
    }

    @Override
    public void showContent(ContentLibraryCaseBean data) {
        idXRv.refreshComplete();
        // Example: with totalPage 3, reaching page 3 turns load-more off, while page 2 of 3 calls
        // reset so the list can load more.
        if (page >= data.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }
        // Page 1 replaces the whole list, so a retry or reload never appends to old rows.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(data.getResult());
            adapter.notifyDataSetChanged();
        }
        // The empty state appears only when the whole list is empty, not when a later page returns
        // nothing.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }
}
