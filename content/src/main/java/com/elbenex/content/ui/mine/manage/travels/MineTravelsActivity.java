/*
 * Lists travel notes in a paged, pull-to-refresh RecyclerView. From the list the user can delete
 * entries, open the appraise screen and open the release screen. The page field is shared state:
 * initLoad and refresh reset it to 1, and load-more increments it before calling the presenter.
 * showContent and onRequestError read page to decide whether to finish a refresh or a load-more,
 * and onRequestError also rolls back a failed load-more. initListener uses the adapter built in
 * initView, so it depends on initView having run first.
 */
package com.elbenex.content.ui.mine.manage.travels;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.mine.manage.travels.release.MineTravelsReleaseActivity;
import com.elbenex.content.ui.travels.TravelsBean;
import com.elbenex.content.ui.travels.adapter.TravelsAdapter;
import com.elbenex.content.ui.travels.appraise.TravelsAppraiseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的游记
 */

public class MineTravelsActivity extends BaseMvpActivity<MineTravelsView, MineTravelsPresenter> implements MineTravelsView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * 1-based page counter sent to the presenter as pageStart.
     */
    private int page;
    /**
     * Accumulates results across pages and is handed to TravelsAdapter in initView.
     */
    private List<TravelsBean.ResultBean> mList;
    private TravelsAdapter adapter;

    public static void opeanAction(Context context) {
        context.startActivity(new Intent(context, MineTravelsActivity.class));
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_travels;
    }

    @Override
    public void initListener() {

        // Both the error state and the empty state retry with a full reload from page 1.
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull refresh always starts over at page 1; showContent then clears the old
                // items.
                page = 1;
                presenter.loadTravels(page);
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request. If the request fails, onRequestError decrements
                // it, so for example 3 goes back to 2.
                page++;
                presenter.loadTravels(page);
            }
        });

        // Only delete and appraise are wired. Delete goes through the presenter's confirmation,
        // which calls setItemDelete with this same position on success.
        adapter.setOnItemClickListener(new TravelsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String type, String id, String userId) {

            }

            @Override
            public void OnDeleteClick(String knowledgeDynamicId, int position) {
                presenter.confirmDelete(knowledgeDynamicId, position);
            }

            @Override
            public void OnLikeClick(String knowledgeDynamicId, boolean give, int position) {

            }

            @Override
            public void OnMoreClick(String knowledgeDynamicId, int position) {

            }

            @Override
            public void OnAppraiseClick(String knowledgeDynamicId) {
                TravelsAppraiseActivity.openAction(context, knowledgeDynamicId);
            }
        });
    }

    @Override
    public void initLoad() {
        // Full reload shows the LoadingLayout's loading state until showContent or onRequestError
        // replaces it.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadTravels(page);
    }

    @Override
    public void initView() {
        presenter.init(context, this);

        initToolbar(this, idRlToolbar);
        idTvTitle.setText("我的游记");
        idVLine.setVisibility(View.GONE);

        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("发布游记");

        // Load-more stays disabled until the first response or error re-enables it, so no
        // load-more can fire before page 1 has been requested.
        idSmartRefresh.setEnableLoadMore(false);
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TravelsAdapter(context, mList, true);
        idRvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 98 is the request code used when opening the release screen; when that screen returns
        // result code 99, the list reloads from page 1.
        if (requestCode == 98 && resultCode == 99) {
            initLoad();
        }
    }

    @Override
    public void onRequestError() {
        // Re-enabled so load-more is still possible after a failure.
        idSmartRefresh.setEnableLoadMore(true);

        // Page 1 means the failed request was an initial load or refresh. Otherwise it was a
        // load-more, and its increment is undone so the next attempt asks for the same page.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }

        // The error state replaces the screen only when no list content is showing, so a failed
        // load-more leaves existing items visible.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn:
                // Request code 98 is what onActivityResult checks to reload after a release.
                MineTravelsReleaseActivity.openActivityForResult(this, 98);
                break;
        }
    }

    @Override
    public void showContent(TravelsBean data) {
        idSmartRefresh.setEnableLoadMore(true);

        // Ends whichever indicator the request started, chosen by page just as in onRequestError.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }

        // Example: with totalPage 3, receiving page 3 marks no more data; a single-page result
        // (page 1 of 1) does the same.
        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // A first-page response replaces the list: it is cleared and scrolled to the top before
        // the new items are added.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }

        // Null or empty results add nothing, so an empty first page falls through to the empty
        // state below.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(data.getResult());
            adapter.notifyDataSetChanged();
        }

        // After any response, an empty list shows the empty state, whose click listener reloads
        // from page 1.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void setItemDelete(int position) {
        // Removes by the position reported when delete was tapped; notifyItemRemoved updates just
        // that row.
        mList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected MineTravelsPresenter createPresenter() {
        return new MineTravelsPresenter();
    }
}
