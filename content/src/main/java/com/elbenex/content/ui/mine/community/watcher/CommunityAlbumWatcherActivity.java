/*
 * Shows a paged list of users who viewed a community photo album, whose id arrives in the "id"
 * intent extra that openAction sets. The id goes to the presenter, which is asked for page 1 on
 * first load or a retry tap, and for the next page when the user pulls up to load more. The
 * presenter answers through showContent or onRequestError, which close the gesture, update
 * mContent (the same list the adapter reads) and switch the loading layout between content, empty
 * and error states.
 */
package com.elbenex.content.ui.mine.community.watcher;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users who viewed a community photo album.
 */
public class CommunityAlbumWatcherActivity extends BaseMvpActivity<CommunityAlbumWatcherView, CommunityAlbumWatcherPresenter> implements CommunityAlbumWatcherView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * 1-based number of the page last requested: initLoad resets it to 1, load-more raises it and
     * a failed load-more lowers it again.
     */
    private int page;

    private List<CommunityAlbumWatcherBean.ResultBean> mContent;
    private CommunityAlbumWatcherAdapter adapter;
    private String id;

    public static void openAction(Context context, String id) {
        Intent intent = new Intent(context, CommunityAlbumWatcherActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommunityAlbumWatcherPresenter createPresenter() {
        return new CommunityAlbumWatcherPresenter();
    }

    @Override
    public void initData() {
        // initView passes id to the presenter and mContent to the adapter, so this must run first
        // or both receive null.
        id = getIntent().getStringExtra("id");
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_community_album_watcher;
    }

    @Override
    public void initListener() {
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoad();
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadViewers(page);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadViewers(page);
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        presenter.init(context, this, id);

        idTvTitle.setText("有谁看过");

        // Load-more stays off until showContent or onRequestError turns it on, so page 2 cannot be
        // requested before page 1 has answered.
        idSmartRefresh.setEnableLoadMore(false);
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommunityAlbumWatcherAdapter(context, mContent);
        idRvContent.setAdapter(adapter);
    }

    @Override
    public void showContent(CommunityAlbumWatcherBean model) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // Example: with totalPage 3, reaching page 3 ends paging; a totalPage of 0 on page 1 does
        // too, since 1 >= 0.
        if (page >= model.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // A first page replaces the rows instead of adding to them, so a reload or retry does not
        // duplicate entries.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }
        if (model.getResult() == null || model.getResult().isEmpty()) {

        } else {
            mContent.addAll(model.getResult());
            adapter.notifyDataSetChanged();
        }

        // Decided on the whole list, not this page: an empty later page keeps the earlier rows on
        // screen.
        if (mContent.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            // Undoes the increment made in onLoadMore so the same page is asked for again; e.g.
            // page 2 fails, page drops to 1 and the next pull requests 2.
            page--;
        }
        // After a failed load-more the rows already shown stay visible; the error state only
        // replaces a screen that has no content.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @OnClick({R.id.id_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
        }
    }
}
