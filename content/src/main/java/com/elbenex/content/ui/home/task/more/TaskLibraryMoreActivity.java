/*
 * Shows a paged list of tasks for one release demand type, opened through openAction with the type
 * id and a title. initLoad or a load-more gesture moves the page counter and asks the presenter
 * for that page. The presenter answers with showContent or onRequestError, which close the refresh
 * indicator, adjust the counter and update the list shared with the adapter.
 */
package com.elbenex.content.ui.home.task.more;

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

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.home.task.hall.tab.adapter.TaskHallTabAdapter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskLibraryMoreActivity extends BaseMvpActivity<TaskLibraryMoreView, TaskLibraryMorePresenter>
        implements TaskLibraryMoreView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;

    private String title;
    private String releaseDemandTypeId;
    /**
     * 1-based number of the page last requested. It rises before each load-more request and falls
     * back on failure, so after an error it names the last page that loaded.
     */
    private int page;
    private TaskHallTabAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. initData creates it and initView hands it
     * to the adapter, so initData has to run first.
     */
    private List<TaskHallTabResultBean.ResultBean> mList;

    public static void openAction(Context context,String id, String content) {
        Intent intent = new Intent(context, TaskLibraryMoreActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", content);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        releaseDemandTypeId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        this.mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_library_more;
    }

    @Override
    public void initListener() {
        // Tapping the state view does nothing, so a failed load is not retried from here.
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout mRefreshLayout) {
                // Increment first so the request asks for the next page; onRequestError undoes
                // this if the request fails.
                page++;
                presenter.loadPage(page);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadPage(page);
    }

    @Override
    public void initView() {
        presenter.init(context, this, releaseDemandTypeId);

        initToolbar(this, idRlToolbar);

        idTvTitle.setText(title);

        idRv.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TaskHallTabAdapter(context,mList);
        idRv.setAdapter(adapter);
    }

    @Override
    protected TaskLibraryMorePresenter createPresenter() {
        return new TaskLibraryMorePresenter();
    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        // A failed first page only closes the refresh. A failed later page also steps page back:
        // page 3 failing returns it to 2, so the next load-more asks for page 3 again.
        if (page == 1){
            idSmartRefresh.finishRefresh();
        }else{
            idSmartRefresh.finishLoadMore();
            page--;
        }

        // The error state replaces only a loading or empty view; items already shown stay visible.
        if (!idLlLoading.isShowContent()){
            idLlLoading.showState();
        }
    }

    @Override
    public void showContent(TaskHallTabResultBean resultBean) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1){
            idSmartRefresh.finishRefresh();
        }else{
            idSmartRefresh.finishLoadMore();
        }

        // With totalPage 4, receiving page 4 gives 4 >= 4 and further load-more is turned off.
        if (page >= resultBean.getTotalPage()){
            idSmartRefresh.setNoMoreData(true);
        }

        // A first page replaces earlier data instead of appending, and the list scrolls back to
        // the top.
        if (page == 1){
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }

        if (resultBean.getResult() != null && !resultBean.getResult().isEmpty()){
            mList.addAll(resultBean.getResult());
            adapter.notifyDataSetChanged();
        }

        // Decides from the accumulated list, not from this page alone, so an empty later page
        // keeps earlier items on screen.
        if (mList.size() > 0){
            if (!idLlLoading.isShowContent()){
                idLlLoading.showContent();
            }
        }else{
            idLlLoading.showEmpty();
        }
    }
}
