/*
 * Shows a searchable, paged list of task results. Pressing the keyboard's search action stores the
 * trimmed text in the presenter and requests page 1, and pulling up for more increments the page
 * and requests the next one. The presenter answers through showContent or onRequestError. Both use
 * the shared page counter to choose between finishing a refresh or a load-more, to replace or
 * append to mList, and to pick the state the loading layout shows. The adapter is built on the
 * same list object that mList refers to, so mList is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.elbenex.content.ui.home.task.hall.search;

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
import com.elbenex.content.ui.home.task.hall.tab.adapter.TaskHallTabAdapter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskHallSearchActivity extends BaseMvpActivity<TaskHallSearchView, TaskHallSearchPresenter> implements TaskHallSearchView {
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
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_rv)
    RecyclerView idRv;

    private TaskHallTabAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; showContent clears it for page 1 and appends
     * for later pages.
     */
    private List<TaskHallTabResultBean.ResultBean> mList;
    /**
     * One-based number of the page last requested; the result callbacks compare against it to tell
     * a first load from a load-more.
     */
    private int page;

    @Override
    public void initData() {
        page = 1;
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_library_search;
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so the callbacks see the page being loaded;
                // onRequestError steps it back if that page fails.
                page++;
                presenter.loadPage(page);
            }
        });

        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.getInstance().hideKeyBoard(idEtSeach);
                    String content = v.getText().toString().trim();
                    // The query must be stored before loadContent, because the presenter reads it
                    // when it builds the request.
                    presenter.setSearch(content);
                    //搜索请求
                    loadContent();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 请求第一页的数据
     */
    private void loadContent() {
        // Resetting to page 1 makes showContent clear the previous query's results instead of
        // appending to them.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadPage(page);
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // Gives the presenter its context and view and resets its query to an empty string.
        presenter.init(context, this);
        idTvTitle.setText("搜索任务");
        idVLine.setVisibility(View.GONE);
        idRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskHallTabAdapter(context, mList);
        idRv.setAdapter(adapter);
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        // A failed first page only ends the refresh. A failed later page also steps the counter
        // back: if page 3 fails, page returns to 2 and the next pull asks for 3 again.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        // The error state replaces the screen only when no content is showing, so a failed
        // load-more leaves the existing list visible.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected TaskHallSearchPresenter createPresenter() {
        return new TaskHallSearchPresenter();
    }

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, TaskHallSearchActivity.class));
    }


    @Override
    public void showContent(TaskHallTabResultBean bean) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // With a total of 3 pages, loading page 3 sets no-more-data, which stops further load-more
        // pulls.
        if (page >= bean.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // A first page scrolls back to the top after clearing, so a new search starts at its first
        // result.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }
        // A null or empty result adds nothing, which for page 1 leaves the list empty.
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            // Reached when page 1 returns no results, because that page has already cleared the
            // list.
            idLlLoading.showEmpty();
        }
    }
}
