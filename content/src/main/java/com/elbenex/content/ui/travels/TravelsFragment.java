/*
 * Shows a pull-to-refresh list of travel posts backed by TravelsPresenter. Initial load and
 * refresh reset page to 1, and load-more increments it. The presenter answers through showContent
 * or onRequestError, which finish the gesture and adjust page. Row actions go to the presenter,
 * whose success callbacks edit mList at the given position. initView must run before initListener,
 * since the listener needs the adapter it creates.
 */
package com.elbenex.content.ui.travels;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.travels.adapter.TravelsAdapter;
import com.elbenex.content.ui.travels.appraise.TravelsAppraiseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TravelsFragment extends BaseMvpFragment<TravelsView, TravelsPresenter> implements TravelsView {
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    /**
     * The adapter is built on this same list, so each edit here must be followed by an adapter
     * notify call.
     */
    private List<TravelsBean.ResultBean> mList;
    private TravelsAdapter adapter;
    /**
     * One-based page number of the last request; after a failed load-more it is stepped back, so
     * the next attempt asks for the same page again.
     */
    private int page;

    @Override
    protected TravelsPresenter createPresenter() {
        return new TravelsPresenter();
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_travels;
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getTravelsList(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getTravelsList(page);
            }
        });

        adapter.setOnItemClickListener(new TravelsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String imageUrl, String name) {
            }

            @Override
            public void OnAppraiseClick(String id) {
                TravelsAppraiseActivity.openAction(mContext, id);
            }

            @Override
            public void OnLikeClick(String id, boolean isLiked, int position) {
                presenter.likeTravels(id, isLiked, position);
            }

            @Override
            public void OnMoreClick(String id, int position) {
                presenter.showMoreDialog(id, position);
            }

            @Override
            public void OnDeleteClick(String id, int position) {

            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        page = 1;
        presenter.getTravelsList(page);
    }

    @Override
    public void initView() {
        initToolbar(mContext, idRlToolbar);
        presenter.init(mContext, this);

        // Load-more stays off until the first response or error turns it on, so page 2 can't be
        // requested before page 1 has come back.
        idSmartRefresh.setEnableLoadMore(false);
        idRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TravelsAdapter(mContext, mList);
        idRv.setAdapter(adapter);
    }

    @Override
    public void onRequestError() {
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
        idSmartRefresh.setEnableLoadMore(true);
        // Page 1 came from initial load or refresh, so that gesture is finished. Otherwise
        // load-more failed and page is decremented: a failed page 3 leaves page at 2, so the next
        // load-more asks for 3 again.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
    }

    @Override
    public void setItemToBan(int position) {
        // The position is the row the more-dialog was opened on, and the row is removed only after
        // the server accepts the request.
        mList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setLikeSuccess(boolean isLiked, int position) {
        mList.get(position).setLiked(isLiked);
        // Adjusts the count locally rather than reloading: liking a post at "4" gives "5", and
        // unliking one at "0" would give -1, which is clamped back to 0.
        int likeCount = Integer.parseInt(mList.get(position).getLikeCount());
        if (isLiked) {
            likeCount++;
        } else {
            likeCount--;
        }
        if (likeCount < 0) {
            likeCount = 0;
        }
        mList.get(position).setLikeCount("" + likeCount);

        adapter.notifyItemChanged(position, "TravelsFragment");
    }

    @Override
    public void showContent(TravelsBean data) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // With totalPage 3, reaching page 3 turns further load-more off; a response with totalPage
        // 0 turns it off already at page 1.
        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // A first page replaces the list and scrolls to the top instead of appending.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }

        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(data.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty state is judged on the whole list, not on this response, so an empty later
        // page keeps the rows already shown.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }
}
