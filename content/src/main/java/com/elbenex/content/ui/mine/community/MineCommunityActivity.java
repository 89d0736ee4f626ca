/*
 * Lists the user's community albums, with pull-to-refresh and load-more. initView links the
 * presenter and builds the adapter over mContent, and initListener wires retry, refresh, paging
 * and row clicks. initLoad then requests page 1, and the presenter answers through showContent or
 * onRequestError on the main thread. The field page is shared state: it is set before each request
 * and read by both callbacks to tell a refresh from a load-more. initData must run before
 * initView, which wraps mContent, and initView before initListener, which calls setListener on the
 * adapter.
 */
package com.elbenex.content.ui.mine.community;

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
import com.elbenex.content.ui.mine.community.detail.CommunityDetailActivity;
import com.elbenex.content.ui.mine.community.upload.CommunityUploadPhotoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityActivity extends BaseMvpActivity<MineCommunityView, MineCommunityPresenter> implements MineCommunityView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_tv_num_join)
    TextView idTvNumJoin;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * The adapter shares this list. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same rows.
     */
    private List<CommunityBean.ResultBean> mContent;
    /**
     * This is the page number, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page;
    private CommunityAdapter adapter;

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, MineCommunityActivity.class));
    }

    @Override
    public void initData() {
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_community;
    }

    @Override
    public void initListener() {
        // Both the error view and the empty view retry from page 1 with the full loading view.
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
                // A refresh restarts at page 1, so showContent clears the old rows before adding
                // the new ones.
                page = 1;
                presenter.loadPage(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onRequestError
                // lowers it again, so the next load-more asks for the same page.
                page++;
                presenter.loadPage(page);
            }
        });
        adapter.setListener(new CommunityAdapter.Listener() {
            @Override
            public void toDetail(String id, String albumName, String pageView) {
                CommunityDetailActivity.openAction(context, id, albumName, pageView);
            }

            @Override
            public void toUploadPhoto(String id, String chatGroupId) {
                // The request code 98 is matched in onActivityResult to reload the list after the
                // upload screen returns.
                CommunityUploadPhotoActivity.openAction(MineCommunityActivity.this, id, chatGroupId, 98);
            }
        });
    }

    @Override
    public void initLoad() {
        // A first load or a retry shows the full loading view instead of the refresh header.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadPage(page);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("社群管理");
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommunityAdapter(context, mContent);
        idRvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after returning from a successful photo upload
        if (resultCode == 99 && requestCode == 98) {
            // 98 matches the request code used in toUploadPhoto; any other result code, such as a
            // cancel, leaves the list as it is.
            initLoad();
        }
    }

    @Override
    public void onRequestError() {
        // Page 1 means an initial load or a refresh; any other page was a load-more. For example,
        // a failed request for page 3 puts page back to 2.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        // If the content was never shown, for example when the first load failed, the error view
        // replaces the loading view. If rows are already shown, they stay and only the header or
        // footer stops.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    protected MineCommunityPresenter createPresenter() {
        return new MineCommunityPresenter();
    }

    @Override
    public void showContent(CommunityBean bean) {
        idTvNumJoin.setText(String.valueOf(bean.getTotal()));
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // For example, with totalPage 3, the response for page 3 turns load-more off.
        if (page >= bean.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // Clearing only on page 1 lets load-more pages append. A refresh also scrolls back to the
        // top.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }
        // A null or empty result adds no rows and causes no extra redraw.
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mContent.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        // The empty view appears only when no rows exist at all, for example when page 1 comes
        // back with no results.
        if (mContent.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }


    @OnClick(R.id.id_img_back)
    public void onViewClicked(View view) {
        // This is the only id routed here, through the @OnClick binding on id_img_back.
        if (view.getId() == R.id.id_img_back) {
            finish();
        }
    }
}
