/*
 * Shows, for one user, a horizontal row of demand-type tabs above a paged list of task records,
 * and loads the pages through TalentCompletePresenter. newInstance stores the tabs and user id as
 * arguments, and initData reads them. initView builds both adapters and passes the user id to the
 * presenter, initListener wires up the tabs and the list, and initLoad selects the first tab and
 * requests page 1. Choosing a tab or retrying resets to page 1, and load-more requests the next
 * page. Results come back through showContent and onRequestError, which keep the page counter and
 * the two LoadingLayouts in step.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.common.adapter.TaskContentAdapter;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.common.bean.TaskTypeBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TalentCompleteFragment extends BaseMvpFragment<TalentCompleteView, TalentCompletePresenter> implements TalentCompleteView{

    /**
     * Outer loading layout for the whole screen: it shows content when tabs exist and shows empty
     * otherwise.
     */
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv_tab)
    RecyclerView idRvTab;
    /**
     * Inner loading layout for the record list only; its empty and state clicks both reload page
     * 1.
     */
    @BindView(R.id.id_ll_loading_2)
    LoadingLayout idLlLoading2;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;

    private TalentCompleteTabAdapter tabAdapter;
    private TaskContentAdapter adapter;
    private List<TaskContentBean.ResultBean> mList;
    private List<TaskTypeBean> mTabDatas;
    /**
     * Current page, counted from 1; it is raised before each load-more and lowered again if that
     * load fails.
     */
    private int page;
    private String userId;

    private List<TaskTypeBean> getTabs(){
        if (getArguments() != null) {
            // Returns null when nothing is stored under "tabs", and initLoad treats that the same
            // as an empty list.
            List<TaskTypeBean> list = getArguments().getParcelableArrayList("tabs");
            return list;
        }
        return null;
    }

    private String getUserId(){
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            return id;
        }
        return "";
    }

    public static TalentCompleteFragment newInstance(List<TaskTypeBean> datas, String id) {
        Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List type fails here.
        bundle.putParcelableArrayList("tabs", (ArrayList) datas);
        bundle.putString("id", id);
        TalentCompleteFragment fragment = new TalentCompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TalentCompletePresenter createPresenter() {
        return new TalentCompletePresenter();
    }

    @Override
    public void initData() {
        page = 1;
        mList = new ArrayList<>();
        userId = getUserId();
        mTabDatas = getTabs();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_talent_detail_complete_unscroll;
    }

    @Override
    public void initListener() {
        idLlLoading2.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent();
            }
        });
        idLlLoading2.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent();
            }
        });
        // tabAdapter is created in initView, so this depends on initView having run first.
        tabAdapter.setOnItemClickListener(new TalentCompleteTabAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String id) {
                // Only one tab is checked at a time: every flag is cleared, then the tapped one is
                // set, and notifyDataSetChanged redraws the colours. These beans are the same
                // objects the adapter holds, because setDatas copied the references.
                for (int i = 0; i < mTabDatas.size(); i++) {
                    mTabDatas.get(i).setChecked(false);
                }
                mTabDatas.get(position).setChecked(true);
                tabAdapter.notifyDataSetChanged();

                presenter.setReleaseDemandType(id);
                idLlLoading2.showLoading();
                loadContent();
            }
        });
        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request so that showContent compares the new page
                // with the total; onRequestError undoes the step if the request fails.
                page++;
                presenter.loadRecords(page);
            }
        });
    }

    @Override
    public void initLoad() {
        // With no tabs the whole screen shows empty and no records are requested.
        if (mTabDatas != null && !mTabDatas.isEmpty()) {
            idLlLoading.showContent();
            mTabDatas.get(0).setChecked(true);
            tabAdapter.setDatas(mTabDatas);
            // The first tab's type must be set before loadRecords, because the presenter sends
            // whatever type it currently holds.
            presenter.setReleaseDemandType(mTabDatas.get(0).getReleaseDemandType());
            idLlLoading2.showLoading();
            presenter.loadRecords(page);
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void initView() {
        // userId is read in initData, so initData must have run before this.
        presenter.init(mContext, this, userId);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRvTab.setLayoutManager(tabLayoutManager);
        idRvTab.setNestedScrollingEnabled(false);
        tabAdapter = new TalentCompleteTabAdapter(mContext, new ArrayList<TaskTypeBean>());
        idRvTab.setAdapter(tabAdapter);

        idXRv.setPullRefreshEnabled(false);//禁用下拉刷新
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);//允许上拉加载
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskContentAdapter(mContext, mList);
        idXRv.setAdapter(adapter);
        // The load-more footer starts switched off; showContent calls reset when more pages
        // remain.
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();
    }

    private void loadContent() {
        page = 1;
        idLlLoading2.showLoading();
        presenter.loadRecords(page);
    }

    @Override
    public void onRequestError() {
        if (!idLlLoading2.isShowContent()) {
            idLlLoading2.showState();
        }
        // A failed load-more steps back so the same page is requested again next time.
        if (page > 1) {
            page--;
        }
        idXRv.refreshComplete();
    }

    @Override
    public void showContent(TaskContentBean data) {
        idXRv.refreshComplete();
        // Example: page 2 with totalPage 3 resets the footer so another page can load, while page
        // 3 with totalPage 3 stops further loading.
        if (page >= data.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }
        // A first page replaces the whole list, which drops results from an earlier tab or attempt
        // and scrolls back to the top.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(data.getResult());
            adapter.notifyDataSetChanged();
        }
        // The list can only be empty here when a first page came back with no results.
        if (mList.size() > 0) {
            if (!idLlLoading2.isShowContent()) {
                idLlLoading2.showContent();
            }
        } else {
            idLlLoading2.showEmpty();
        }
    }
}
