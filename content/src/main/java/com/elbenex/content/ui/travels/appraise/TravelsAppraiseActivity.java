/*
 * Shows the paged comment list for one dynamic item and lets the user post a new comment. The id
 * comes from the intent and is passed to the presenter in initView. Every refresh, load-more or
 * retry asks the presenter for a page, and the presenter answers through showContent or
 * onRequestError. Both of those read the shared page field to decide whether to end a refresh or a
 * load-more. A successful post clears the input and triggers a refresh, so the list restarts at
 * page 1. initView needs initData to have run first, because it uses the id and the list that
 * initData fills.
 */
package com.elbenex.content.ui.travels.appraise;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论列表
 * */
public class TravelsAppraiseActivity extends BaseMvpActivity<TravelsAppraiseView, TravelsAppraisePresenter> implements TravelsAppraiseView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_et_appraise)
    EditText idEtAppraise;
    @BindView(R.id.id_tv_send)
    TextView idTvSend;

    /**
     * Read from the intent extra in initData; it is null if the caller put no such extra.
     */
    private String knowledgeDynamicId;
    /**
     * This same list instance is handed to the adapter, so it is only cleared and appended in
     * place, followed by notifyDataSetChanged.
     */
    private List<TravelsAppraiseBean.ResultBean> mList;
    private TravelsAppraiseAdapter adapter;
    /**
     * The 1-based page of the latest request; the response handlers use it to tell a first-page
     * load from a load-more.
     */
    private int page;

    /**
     * When no user is logged in, the login screen opens instead, and this screen is not started.
     */
    public static void openAction(Context context, String knowledgeDynamicId) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginActivity.openAction(context);
        } else {
            Intent intent = new Intent(context, TravelsAppraiseActivity.class);
            intent.putExtra("knowledgeDynamicId", knowledgeDynamicId);
            context.startActivity(intent);
        }
    }

    @Override
    public void addAppraiseSuccess() {
        idEtAppraise.setText("");
        // autoRefresh runs the refresh listener, which resets page to 1, so the new comment shows
        // up in a freshly loaded first page.
        idSmartRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        knowledgeDynamicId = getIntent().getStringExtra("knowledgeDynamicId");
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_travels_appraise;
    }

    @Override
    public void initListener() {
        // Retrying from the error or empty state reloads page 1 with the loading view shown again.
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
                presenter.loadAppraises(page);
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onRequestError steps it back if this
                // load-more fails.
                page++;
                presenter.loadAppraises(page);
            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        page = 1;
        presenter.loadAppraises(page);
    }

    @Override
    public void initView() {
        presenter.init(context, this, knowledgeDynamicId);
        idTvTitle.setText("评论");
        // Load-more stays off until the first response arrives, so it cannot fire before page 1 is
        // loaded; showContent and onRequestError switch it on.
        idSmartRefresh.setEnableLoadMore(false);

        idRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TravelsAppraiseAdapter(context, mList);
        idRv.setAdapter(adapter);
    }

    @Override
    protected TravelsAppraisePresenter createPresenter() {
        return new TravelsAppraisePresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_send:
                // The presenter drops empty text without sending a request.
                String comment = idEtAppraise.getText().toString();

                presenter.submitAppraise(comment);
                break;
        }
    }

    @Override
    public void showContent(TravelsAppraiseBean data) {
        idSmartRefresh.setEnableLoadMore(true);
        //隐藏刷新控件
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        //禁止上拉加载更多
        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        List<TravelsAppraiseBean.ResultBean> list = data.getResult();
        // On page 1 the old rows are removed and the list scrolls to the top, so a refresh
        // replaces the list instead of appending to it.
        if (page == 1) {
            // 刷新状态，清空原先所有数据
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }
        // A null or empty result adds nothing, so an empty first page leaves mList empty and leads
        // to the empty state below.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void onRequestError() {
        // The error screen only replaces the loading or empty view; after a failed load-more, the
        // rows already loaded stay visible.
        if (!idLlLoading.isShowContent()) {
            //展示错误页面
            idLlLoading.showState();
        }
        //请求错误主动同步控件刷新状态
        idSmartRefresh.setEnableLoadMore(true);
        //隐藏刷新控件
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            // Undoes the increment from onLoadMore, so the next pull asks for the same page again.
            page--;
        }
    }
}
