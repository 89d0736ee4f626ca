/*
 * Shows a screen of course modules grouped by status tabs, with a paged list under the selected
 * tab. initLoad asks the presenter for the statuses, and setStatus turns each one into a tab.
 * Selecting a tab sets the presenter's state key and calls loadContent for page 1, and scrolling
 * to the bottom requests the next page. The presenter reports back through setStatus or
 * requestStatusError and through setContent or onRequestError, and setStatusSuccess reloads the
 * list. The shared field page tells those callbacks whether to replace the list or append to it.
 */
package com.elbenex.content.ui.mine.manage.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseMvpActivity<MineCourseView, MineCoursePresenter> implements MineCourseView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_tablayout_states)
    TabLayout idTablayoutStates;
    @BindView(R.id.id_ll_loading_2)
    LoadingLayout idLlLoading2;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * Number of the page last requested, starting at 1. setContent and onRequestError read it to
     * tell a fresh first-page load from an appended page.
     */
    private int page;
    /**
     * Kept in step with the tabs: index i holds the status shown by tab i.
     */
    private List<StatusBean> mStates;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by a notify call, never replaced.
     */
    private List<MineCourseBean.ResultBean> mContent;
    private MineCourseAdapter adapter;

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, MineCourseActivity.class));
    }

    @Override
    protected MineCoursePresenter createPresenter() {
        return new MineCoursePresenter();
    }

    @Override
    public void initData() {
        // These lists must exist before initView passes mContent to the adapter.
        mStates = new ArrayList<>();
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_course;
    }

    @Override
    public void initListener() {
        // Retrying from the outer layout restarts from the status request, because nothing below
        // it can load without tabs.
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
        // Retrying from the inner layout only reloads page 1 of the current tab; the tabs stay as
        // they are.
        idLlLoading2.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
        idLlLoading2.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onRequestError steps it back if the
                // request fails.
                page++;
                presenter.loadCourseList(page);
            }
        });
        idTablayoutStates.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mStates, so mStates must already be filled when tabs
                // are added.
                presenter.setStateKey(mStates.get(tab.getPosition()).getKey());
                loadContent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // adapter is created in initView, so initView has to run before this method or this line
        // throws a NullPointerException.
        adapter.setOnItemClickListener(new MineCourseAdapter.OnItemClickListener() {
            @Override
            public void onButtonClick(String elementId, int operateType, String operateName) {
                // The chosen operation goes to the presenter; setStatusSuccess, when the presenter
                // calls it, reloads page 1.
                presenter.showStatusConfirmDialog(elementId, operateType, operateName);
            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        presenter.loadCourseStatuses();
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("课程模块");
        // Load-more stays off until the first response: setContent or onRequestError turns it on.
        idSmartRefresh.setEnableLoadMore(false);
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineCourseAdapter(context, mContent);
        idRvContent.setAdapter(adapter);
    }

    @Override
    public void onRequestError() {
        // This undoes the increment from load-more. For example, a failed request for page 3 sets
        // page back to 2, so the next scroll asks for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Load-more is turned on here as well, so the user can retry by scrolling after a failure.
        idSmartRefresh.setEnableLoadMore(true);
        idSmartRefresh.finishLoadMore();
        // The error state appears only when no list is showing; a failed load-more keeps the items
        // already loaded.
        if (!idLlLoading2.isShowContent()) {
            idLlLoading2.showState();
        }
    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_img_back) {
            finish();
        }
    }

    @Override
    public void setStatus(List<StatusBean> statuses) {
        // The statuses are stored before any tab is added, because adding the first tab can fire
        // onTabSelected, which reads mStates.
        mStates.addAll(statuses);
        for (StatusBean bean : statuses) {
            // TabLayout selects the first tab added, so its listener runs and loads page 1 of the
            // first status without a separate call.
            idTablayoutStates.addTab(idTablayoutStates.newTab().setText(bean.getValue()));
        }
        if (mStates.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            // An empty status list shows the empty view, and tapping it calls initLoad again.
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void requestStatusError() {
        idLlLoading.showState();
    }

    @Override
    public void setContent(MineCourseBean bean) {
        idSmartRefresh.setEnableLoadMore(true);
        // Only an appended page was started by the load-more footer, so only then is the footer
        // finished; page 1 comes from loadContent.
        if (page != 1) {
            idSmartRefresh.finishLoadMore();
        }
        // The footer reports that the end is reached once the last page has been loaded. For
        // example, with totalPage 3, receiving page 3 sets no-more-data.
        if (page >= bean.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // Page 1 replaces the list instead of appending, and the view scrolls back to the top.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            //滚到最上面
            idRvContent.scrollToPosition(0);
        }
        // A null or empty result adds nothing. On page 1 this leaves the list empty, which shows
        // the empty view below.
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mContent.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        if (mContent.size() > 0) {
            if (!idLlLoading2.isShowContent()) {
                idLlLoading2.showContent();
            }
        } else {
            idLlLoading2.showEmpty();
        }
    }

    private void loadContent() {
        // The no-more-data flag is cleared here, because a new tab or a reload may have more pages
        // than the last list had.
        page = 1;
        idSmartRefresh.setNoMoreData(false);
        idLlLoading2.showLoading();
        presenter.loadCourseList(page);
    }

    @Override
    public void setStatusSuccess() {
        loadContent();
    }

}
