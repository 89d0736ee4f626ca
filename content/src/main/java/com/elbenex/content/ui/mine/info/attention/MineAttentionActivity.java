/*
 * Shows a paged, pull-to-refresh list of the accounts the current user follows, and lets the user
 * unfollow each one. initData creates the list, initView hands that same list to
 * MineAttentionAdapter and builds the views, and initListener wires the refresh, load-more and
 * unfollow callbacks, so these three need to run in that order. Each page request goes through the
 * presenter, which answers with showContent or onRequestError, and an unfollow answers with
 * cancelSuccess. The page field is the shared cursor all of them read. Returning from the search
 * screen with RESULT_OK reloads from page 1.
 */
package com.elbenex.content.ui.mine.info.attention;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elbenex.content.ui.mine.info.attention.search.MineAttentionSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineAttentionActivity extends BaseMvpActivity<MineAttentionView, MineAttentionPresenter> implements MineAttentionView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_search)
    LinearLayout idLlSearch;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;

    /**
     * Backing list for the adapter. The adapter keeps this same instance, so adding or removing
     * items here changes what it shows once it is notified.
     */
    private List<MineAttentionBean.ResultBean> mList;
    private MineAttentionAdapter adapter;
    /**
     * Page number of the current or last requested load, starting at 1. showContent and
     * onRequestError read it to choose between refresh and load-more handling.
     */
    private int page;

    /**
     * Starts this screen from any Context; no extras are needed.
     */
    public static void openAction(Context context) {
        context.startActivity(new Intent(context, MineAttentionActivity.class));
    }

    /**
     * Called after the presenter unfollows the row at position. Removing that item from the shared
     * list and notifying only that removal keeps the adapter's indexes in step with the list.
     */
    @Override
    public void cancelSuccess(int position) {
        mList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_attention;
    }

    /**
     * Uses adapter, so initView must already have created it. The empty view and the error view
     * both retry through initLoad.
     */
    @Override
    public void initListener() {
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadAttentionPage(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadAttentionPage(page);
            }
        });
        // Every tap on a row's button is sent to cancelAttention. The isFocus flag is not read,
        // and in this adapter's "my follows" mode it is always false.
        adapter.setOnItemClickListener(new MineAttentionAdapter.OnItemClickListener() {
            @Override
            public void setAttention(String userId, int position, boolean isFocus) {
                presenter.cancelAttention(userId, position);
            }
        });
    }

    /**
     * Restarts from page 1 and covers the list with the loading view until the presenter answers.
     */
    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadAttentionPage(page);
    }

    /**
     * Load-more stays off until the first answer arrives; showContent and onRequestError switch it
     * on.
     */
    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        presenter.init(context, this);
        idTvTitle.setText("我的关注");
        idVLine.setVisibility(View.GONE);
        idSmartRefresh.setEnableLoadMore(false);
        idRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineAttentionAdapter(context, mList, true);
        idRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used to open the search screen in onViewClicked.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initLoad();
        }
    }

    /**
     * A failed load-more steps page back so the next pull asks for the same page again. For
     * example, if page 3 fails, page is left at 2, and the next load-more asks for 3. The error
     * state only replaces the list when no content is on screen yet.
     */
    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_search:
                Intent intent = new Intent(context, MineAttentionSearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
        }
    }

    @Override
    protected MineAttentionPresenter createPresenter() {
        return new MineAttentionPresenter();
    }

    /**
     * Page 1 replaces the list and scrolls to the top; later pages are appended. No-more-data is
     * set once page reaches totalPage: with totalPage 3, the answer for page 3 ends paging, and a
     * totalPage of 0 ends it on page 1. A null or empty result adds nothing, and if the list is
     * still empty after that, the empty view is shown.
     */
    @Override
    public void showContent(MineAttentionBean data) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }

        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }

        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mList.addAll(data.getResult());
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
}
