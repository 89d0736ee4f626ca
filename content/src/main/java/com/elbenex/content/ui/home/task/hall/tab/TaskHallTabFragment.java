/*
 * Shows one tab of a paged task list with five filter headers and fetches pages through
 * TaskHallTabPresenter. initView gives the presenter the type id, the filter JSON, the header
 * layouts and the child fragment manager. initLoad resets to page 1 and onLoadMore moves to the
 * next page, while showContent and onRequestError read the shared page field to decide whether to
 * replace or append rows and how to recover. A header click asks the presenter for its filter
 * dialog, and selectFinish reloads from page 1.
 */
package com.elbenex.content.ui.home.task.hall.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.home.task.hall.tab.adapter.TaskHallTabAdapter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskHallTabFragment extends BaseMvpFragment<TaskHallTabView, TaskHallTabPresenter> implements TaskHallTabView {

    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_xrv)
    XRecyclerView idXrv;
    @BindView(R.id.id_rl_theme)
    RelativeLayout idRlTheme;
    @BindView(R.id.id_rl_mode)
    RelativeLayout idRlMode;
    @BindView(R.id.id_rl_status)
    RelativeLayout idRlStatus;
    @BindView(R.id.id_rl_sort)
    RelativeLayout idRlSort;
    @BindView(R.id.id_rl_city)
    RelativeLayout idRlCity;

    private List<TaskHallTabResultBean.ResultBean> mList;

    /**
     * The last page requested, counted from 1; initLoad sets it back to 1.
     */
    private int page;
    private TaskHallTabAdapter adapter;
    private Map<String, String> selectMap; // 过滤条件

    /**
     * Needs the arguments set by newInstance; without them getArguments is null and this call
     * throws.
     */
    private String getFilter(){
        Bundle bundle = getArguments();
        return bundle.getString("filter");
    }

    private String getReleaseDemandTypeId(){
        Bundle bundle = getArguments();
        return bundle.getString("releaseDemandTypeId");
    }
    public static TaskHallTabFragment newInstance(String releaseDemandTypeId, String filter) {
        Logger.d(filter);
        Bundle bundle = new Bundle();
        bundle.putString("releaseDemandTypeId",releaseDemandTypeId);
        bundle.putString("filter",filter);
        TaskHallTabFragment fragment = new TaskHallTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TaskHallTabPresenter createPresenter() {
        return new TaskHallTabPresenter();
    }

    /**
     * mList must exist before initView builds the adapter around it.
     */
    @Override
    public void initData() {
        selectMap = new HashMap<>();
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_hall_tab_unscroll;
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        // Pull-to-refresh is switched off in initView, so onRefresh has no work; load-more
        // advances page before requesting it.
        idXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page ++;
                presenter.loadPage(page);
            }
        });
    }

    /**
     * Used for the first load, for the retry button and after a filter change; when page 1
     * arrives, showContent clears the old rows.
     */
    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadPage(page);
    }

    @Override
    public void initView() {
        // The five header layouts are passed in the same order as the indexes 0 to 4 that
        // onViewClicked uses.
        presenter.init(mContext, this, getReleaseDemandTypeId(), getFilter(), idRlTheme, idRlMode,idRlStatus, idRlSort, idRlCity, getChildFragmentManager());

        idXrv.setPullRefreshEnabled(false);
        idXrv.clearHeader();
        idXrv.setLoadingMoreEnabled(true);
        idXrv.setNestedScrollingEnabled(false);
        idXrv.setHasFixedSize(false);// 不设置固定大小，它可以根据adapter的内容改变而更改
        idXrv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskHallTabAdapter(mContext, mList);
        idXrv.setAdapter(adapter);
        // Load-more starts switched off; for each page, showContent then calls noMoreLoading or
        // reset.
        idXrv.noMoreLoading();
        idXrv.noMoreLoadingWithoutFoot();

    }

    /**
     * If content is not showing yet, as after a failed first page, the retry state is shown, and
     * tapping it calls initLoad. Otherwise a load-more failure moves page back one: if page 3
     * fails, page becomes 2, and the next onLoadMore asks for 3 again. A page-1 failure while
     * content is showing changes nothing.
     */
    @Override
    public void onRequestError() {
        if(!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        } else if (page > 1) {
            // The failed page is requested again by the next load-more.
            page --;
            idXrv.refreshComplete();
        }
    }

    @OnClick({R.id.id_rl_theme, R.id.id_rl_mode, R.id.id_rl_status, R.id.id_rl_sort, R.id.id_rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_theme:
                presenter.showFilterDialog(0);
                break;
            case R.id.id_rl_mode:
                presenter.showFilterDialog(1);
                break;
            case R.id.id_rl_status:
                presenter.showFilterDialog(2);
                break;
            case R.id.id_rl_sort:
                presenter.showFilterDialog(3);
                break;
            case R.id.id_rl_city:
                presenter.showFilterDialog(4);
                break;
        }
    }

    @Override
    public void selectFinish() {
        initLoad();
    }


    /**
     * Example: with totalPage 3, page 3 turns load-more off, while page 2 calls reset. Page 1
     * replaces the list, so a reload after a filter change does not append to the old rows. An
     * empty first page leaves mList empty and shows the empty view.
     */
    @Override
    public void showContent(TaskHallTabResultBean bean) {

        idXrv.refreshComplete();
        if (page >= bean.getTotalPage()) {
            idXrv.noMoreLoading();
        } else {
            idXrv.reset();
        }

        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXrv.scrollToPosition(0);
        }


        if(bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

        if(mList.size() > 0){
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        }else {
            idLlLoading.showEmpty();
        }
    }
}
