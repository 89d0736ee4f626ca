/*
 * Shows the current user's fans as a paged list with pull-to-refresh, and lets each row be
 * followed or unfollowed. Loads go through the presenter, which calls back into showContent or
 * onRequestError. The page field records which page is in flight, so those callbacks decide
 * whether to end a refresh or a load-more and whether to replace or extend mList. Follow and
 * unfollow results come back as addSuccess or cancelSuccess with the row position, and those edit
 * mList in place and redraw that row. An OK result from the search screen reloads from page one.
 */
package com.elbenex.content.ui.mine.info.fans;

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
import com.elbenex.content.ui.mine.info.attention.MineAttentionAdapter;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;
import com.elbenex.content.ui.mine.info.fans.search.MineFansSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineFansActivity extends BaseMvpActivity<MineFansView, MineFansPresenter> implements MineFansView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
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

    private MineAttentionAdapter adapter;
    /**
     * Rows are addressed by adapter position, and addSuccess and cancelSuccess index this list
     * with that same position, so list order and adapter order must stay in step.
     */
    private List<MineAttentionBean.ResultBean> mList;
    /**
     * Page last requested, starting at 1. Load-more increments it before the request, and
     * onRequestError undoes that on failure, so it only stays advanced once a page has arrived.
     */
    private int page;

    /**
     * 跳转
     *
     * @param mContext 上下文对象
     */
    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MineFansPresenter createPresenter() {
        return new MineFansPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_attention;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // Hands the presenter its context and view before any request or dialog, since every
        // presenter method reads them.
        presenter.init(context, this);

        idTvTitle.setText("我的粉丝");
        idVLine.setVisibility(View.GONE);

        idRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given mList, and showContent later clears and refills that list rather
        // than assigning a new one.
        adapter = new MineAttentionAdapter(context, mList, false);
        idRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public void initLoad() {
        // A full reload always restarts at page 1 behind the loading overlay. Tapping the empty or
        // error state routes back here.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadFans(page);
    }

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
                // Pull-to-refresh resets to page 1 without the loading overlay, so showContent
                // will replace the list.
                page = 1;
                presenter.loadFans(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance before requesting. If the request fails, onRequestError steps back, so
                // the next load-more asks for the same page again.
                page++;
                presenter.loadFans(page);
            }
        });

        adapter.setOnItemClickListener(new MineAttentionAdapter.OnItemClickListener() {
            @Override
            public void setAttention(String userId, int position, boolean focus) {
                // Following goes straight to the presenter, while unfollowing first asks for
                // confirmation there. Both report back with this row position.
                if(focus){
                    presenter.follow(userId,position);
                }else {
                    presenter.unfollow(userId,position);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the search screen launched from onViewClicked, and only an OK
        // result triggers the reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initLoad();
        }
    }

    @Override
    public void onRequestError() {
        // Ends whichever indicator the current page started. For example, a failed load-more for
        // page 3 finishes load-more and returns page to 2.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        // The error state only replaces the screen when no list is shown yet, so a failed refresh
        // or load-more keeps the existing rows visible.
        if (!idLlLoading.isShowContent())
            idLlLoading.showState();
    }

    @Override
    public void showContent(MineAttentionBean info) {
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // Turns off load-more once the last page is reached. With totalPage 3, a response for page
        // 3 sets no more data, and a totalPage of 0 does so already on page 1.
        if (page >= info.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // Page 1 replaces the list, so old rows are dropped and the view returns to the top before
        // the new rows are added.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }
        // A null or empty result adds nothing. If mList is still empty after that, the empty state
        // is shown, and tapping it reloads.
        if (info.getResult() != null && !info.getResult().isEmpty()) {
            mList.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }

        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent())
                idLlLoading.showContent();
        } else {
            idLlLoading.showEmpty();
        }

    }

    @OnClick({R.id.id_img_back, R.id.id_ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_search:
                Intent searchIntent = new Intent(context, MineFansSearchActivity.class);
                startActivityForResult(searchIntent, 1);

                break;
        }
    }

    @Override
    public void addSuccess(int position) {
        // Marks the row with focus type 3 and its matching label, then redraws only that row,
        // passing a non-null payload to notifyItemChanged.
        mList.get(position).setFocusType(3);
        mList.get(position).setFocusTypeName("互相关注");
        adapter.notifyItemChanged(position,"MineFansActivity");
    }

    @Override
    public void cancelSuccess(int position) {
        // Reverses addSuccess with focus type 1 and its label, again redrawing only this row.
        mList.get(position).setFocusType(1);
        mList.get(position).setFocusTypeName("未关注");
        adapter.notifyItemChanged(position,"MineFansActivity");
    }
}
