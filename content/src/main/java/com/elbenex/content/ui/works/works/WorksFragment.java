/*
 * Shows the user's works in a paged list. initLoad, retry taps and pull-to-refresh set page to 1,
 * while load-more increments it, and each then asks WorksPresenter for that page. The presenter
 * answers on the main thread with showContent or onRequestError, and both read the shared page
 * field. Page 1 replaces mData; a later page appends to it. initView must run before the listeners
 * and the loads, because it binds the views and hands this view to the presenter.
 */
package com.elbenex.content.ui.works.works;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of the works tab: the user's works, pulled to refresh and loaded 20 at a time.
 */
public class WorksFragment extends BaseMvpFragment<WorksView, WorksPresenter> implements WorksView {
    private LoadingLayout idLlLoading;
    private SmartRefreshLayout idSmartRefresh;
    private RecyclerView idRv;

    private WorksAdapter adapter;
    private final List<WorksBean.ResultBean> mData = new ArrayList<>();
    /**
     * Holds the page last requested, starting at 1. The answer handlers assume it still matches
     * the request in flight.
     */
    private int page = 1;

    public static WorksFragment newInstance() {
        return new WorksFragment();
    }

    @Override
    protected WorksPresenter createPresenter() {
        return new WorksPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_works_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        View root = getView();
        idLlLoading = root.findViewById(R.id.id_ll_loading);
        idSmartRefresh = root.findViewById(R.id.id_smart_refresh);
        idRv = root.findViewById(R.id.id_rv);
        // The presenter is given this view before any load, so mView is set when the first answer
        // arrives.
        presenter.init(this);
        idRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets mData itself, so showContent only edits mData and then calls
        // notifyDataSetChanged.
        adapter = new WorksAdapter(mContext, mData);
        idRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Both the error state and the empty state retry with a full reload from page 1.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        };
        idLlLoading.setStateClickListener(retry);
        idLlLoading.setEmptyClickListener(retry);
        idSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadWorks(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. If the load fails, onRequestError
                // steps it back, so the next load-more asks for the same page again.
                page++;
                presenter.loadWorks(page);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadWorks(page);
    }

    @Override
    public void showContent(WorksBean data) {
        idSmartRefresh.finishRefresh();
        idSmartRefresh.finishLoadMore();
        // A first page replaces the list. For example, after a refresh page is 1, the old rows are
        // cleared and the new 20 are added.
        if (page == 1) {
            mData.clear();
        }
        if (data != null && data.getResult() != null) {
            mData.addAll(data.getResult());
        }
        adapter.notifyDataSetChanged();
        // Load-more is turned off when the answer was null or this page reached totalPage. With
        // totalPage 3, pages 1 and 2 leave it on and page 3 turns it off; with totalPage 0, page 1
        // already turns it off.
        idSmartRefresh.setNoMoreData(data == null || page >= data.getTotalPage());
        if (mData.isEmpty()) {
            idLlLoading.showEmpty();
        } else {
            idLlLoading.showContent();
        }
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.finishRefresh();
        idSmartRefresh.finishLoadMore();
        // A failed later page only undoes the increment and keeps the rows on screen. A failed
        // first page shows the error state only when nothing is listed, so a failed refresh keeps
        // the old rows.
        if (page > 1) {
            page--;
        } else if (mData.isEmpty()) {
            idLlLoading.showState();
        }
    }
}
