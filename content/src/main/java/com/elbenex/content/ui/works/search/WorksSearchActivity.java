/*
 * Searches works by the typed text and lists the results page by page. Pressing the keyboard's
 * search action stores the trimmed text in the presenter, resets to page 1 and requests that page.
 * Load-more requests the next page, and a tap on the loading layout's state view retries the
 * current page. The presenter answers through showContent or onRequestError, which end the refresh
 * or load-more spinner, update mData (the list the adapter shows) and choose content, empty or
 * error display. The page field is the only record of which page is in flight, so both callbacks
 * read it to tell a fresh search from an appended page.
 */
package com.elbenex.content.ui.works.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.keyboard.KeyboardUtils;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.works.works.WorksAdapter;
import com.elbenex.content.ui.works.works.WorksBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WorksSearchActivity extends BaseMvpActivity<WorksSearchView, WorksSearchPresenter> implements WorksSearchView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_seach)
    EditText idEtSeach;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * initView hands mData to the adapter, so initData must have created it first. All list
     * changes are made to this list, followed by a notify call on the adapter.
     */
    private WorksAdapter adapter;
    private int page;
    private List<WorksBean.ResultBean> mData;

    /**
     * 跳转Action
     */
    public static void openAction(Context activity) {
        Intent intent = new Intent(activity, WorksSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected WorksSearchPresenter createPresenter() {
        return new WorksSearchPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_userworks_search;
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initData() {
        page = 1;
        mData = new ArrayList<>();
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idLlLoading.showLoading();
                presenter.loadWorks(page);
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the request fails, onRequestError
                // undoes the increment: going from page 2 to 3 and failing sets page back to 2, so
                // the next load-more asks for 3 again.
                page++;
                presenter.loadWorks(page);
            }
        });

        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.getInstance().hideKeyBoard(idEtSeach);
                    presenter.setSearch(v.getText().toString().trim());
                    page = 1;
                    // Clears the no-more-data flag left by a previous search, which would
                    // otherwise block load-more for the new query.
                    idSmartRefresh.setNoMoreData(false);
                    idLlLoading.setVisibility(View.VISIBLE);
                    idLlLoading.showLoading();
                    presenter.loadWorks(page);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        presenter.init(context, this);
        idTvTitle.setText("搜索作品");
        idVLine.setVisibility(View.GONE);
        // Load-more stays off until the first response arrives, so no request for page 2 can go
        // out before page 1 has loaded.
        idSmartRefresh.setEnableLoadMore(false);
        idRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorksAdapter(context, mData);
        idRv.setAdapter(adapter);
    }

    @Override
    public void showContent(WorksBean s) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }

        // For example, with totalPage 3, the flag is set once page 3 arrives. A totalPage of 0
        // sets it on page 1.
        if (page >= s.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // Page 1 replaces the list: old results are cleared and the view scrolls to the top before
        // the new items are added.
        if (page == 1) {
            mData.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }
        if (s.getResult() != null && !s.getResult().isEmpty()) {
            mData.addAll(s.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty state shows only when no items are held after the update, not merely when this
        // page returned none.
        if (mData.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void onRequestError() {
        // The error state appears only if content is not already showing, so a failed load-more
        // leaves the listed items visible.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            // Restores the page that onLoadMore incremented, so the failed page is requested again
            // next time.
            page--;
        }
    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked() {
        finish();
    }
}
