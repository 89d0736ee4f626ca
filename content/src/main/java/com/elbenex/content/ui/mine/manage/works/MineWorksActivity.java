/*
 * Lists works in pages, filtered by a status tab, behind two loading layouts: idLlLoading covers
 * the status request and idLlLoading2 covers the list request. initLoad asks the presenter for
 * statuses. setStatus then fills mStates and the tabs in the same order, so a tab position indexes
 * mStates. Selecting a tab sets the presenter's state key and reloads page 1, and setContent or
 * onRequestError handle the answer, using the shared page counter to choose between replacing and
 * appending. Deletes go to the presenter first, and the row is removed only in deleteSuccesss.
 */
package com.elbenex.content.ui.mine.manage.works;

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
import com.elbenex.content.ui.mine.manage.course.StatusBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reaches the screen only through the MineWorksView callbacks implemented here:
 * requestStatusError, setStatus, setContent, deleteSuccesss and onRequestError.
 */
public class MineWorksActivity extends BaseMvpActivity<MineWorksView, MineWorksPresenter> implements MineWorksView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView  idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout    idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout     idLlLoading;
    @BindView(R.id.id_tablayout_states)
    TabLayout         idTablayoutStates;
    @BindView(R.id.id_ll_loading_2)
    LoadingLayout     idLlLoading2;
    @BindView(R.id.id_rv_content)
    RecyclerView      idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * Kept in the same order as the tabs, because onTabSelected turns a tab position into a status
     * key through this list.
     */
    private List<StatusBean>        mStates;
    /**
     * The adapter holds this same list, so each change here must be followed by a notify call on
     * the adapter.
     */
    private List<MineWorksBean.ResultBean> mContent;
    private MineWorksAdapter               adapter;
    /**
     * Page number of the last request, starting at 1; it is raised before a load-more request and
     * lowered again on failure.
     */
    private int                            page;

    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineWorksActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("作品管理");

        // Load more stays off until setContent or onRequestError turns it on, so a swipe cannot
        // ask for page 2 before page 1 has answered.
        idSmartRefresh.setEnableLoadMore(false);

        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        // mContent must already exist at this point (initData creates it), because the adapter
        // keeps this reference and getItemCount reads its size.
        adapter = new MineWorksAdapter(context, mContent);
        idRvContent.setAdapter(adapter);

    }

    @Override
    public void initData() {
        mStates = new ArrayList<>();
        mContent = new ArrayList<>();
        page = 1;
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        // The answer arrives in setStatus on success or in requestStatusError on failure.
        presenter.loadStatus();
    }

    @Override
    public void initListener() {
        // A retry on the outer layout reruns the whole status load, while one on the inner layout
        // reloads only page 1 of the current tab.
        idLlLoading.setStateClickListener(v -> initLoad());
        idLlLoading.setEmptyClickListener(v -> initLoad());
        idLlLoading2.setStateClickListener(v -> loadContent());
        idLlLoading2.setEmptyClickListener(v -> loadContent());

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this request fails, onRequestError moves page back; for example, a failed
                // page 2 returns page to 1, and the next swipe asks for 2 again.
                page++;
                presenter.loadPage(page);
            }
        });

        idTablayoutStates.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When setStatus adds the first tab, TabLayout selects it and runs this, which
                // starts the first list load.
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

        adapter.setOnItemClickListener(new MineWorksAdapter.OnItemClickListener() {
            @Override
            public void OnDelete(String id, int position) {
                // Only the id and position go on here; the row leaves the list in deleteSuccesss.
                presenter.confirmDelete(id, position);
            }
        });

    }

    /**
     * Reset to page 1 and clear the no-more-data flag, so a previous tab's last page does not
     * block load more on the new tab.
     */
    private void loadContent() {
        page = 1;
        idSmartRefresh.setNoMoreData(false);
        idLlLoading2.showLoading();
        presenter.loadPage(page);
    }

    @OnClick({R.id.id_img_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
        }
    }

    @Override
    public void requestStatusError() {
        // Its click listener reruns initLoad.
        idLlLoading.showState();
    }

    @Override
    public void setStatus(List<StatusBean> data) {
        // Appends to mStates, and the loop below adds tabs in the same order, keeping position i
        // of both aligned.
        mStates.addAll(data);
        for (StatusBean item : data) {
            idTablayoutStates.addTab(idTablayoutStates.newTab().setText(item.getValue()));
        }

        // With no statuses there are no tabs and no list load, so the empty state is shown;
        // clicking it retries initLoad.
        if (mStates.size() > 0) {
            idLlLoading.showContent();
        } else {
            idLlLoading.showEmpty();
        }

    }

    @Override
    public void setContent(MineWorksBean data) {
        idSmartRefresh.setEnableLoadMore(true);
        // Only a result for page 2 or later answers a load-more swipe; page 1 comes from
        // loadContent, which showed the inner loading state instead.
        if (page != 1) {
            idSmartRefresh.finishLoadMore();
        }
        // Example: with totalPage 3, the answer to page 3 sets no-more-data; with totalPage 0,
        // page 1 already sets it.
        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // Page 1 replaces the list, so old rows and the scroll position from a previous tab are
        // dropped.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }

        // A null or empty result adds nothing but still passes through the empty check below.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            mContent.addAll(data.getResult());
            adapter.notifyDataSetChanged();
        }

        // Rows kept from earlier pages keep the content view visible; with none left, the empty
        // state is shown, and clicking it reloads page 1.
        if (mContent.size() > 0) {
            if (!idLlLoading2.isShowContent()) {
                idLlLoading2.showContent();
            }
        } else {
            idLlLoading2.showEmpty();
        }

    }

    @Override
    public void deleteSuccesss(int position) {
        // The list and the adapter change together so the position stays valid for later rows.
        mContent.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        idSmartRefresh.finishLoadMore();
        // Page 1 is never lowered, so a failed first load is retried as page 1.
        if (page > 1) {
            page--;
        }

        // A failed load more keeps the rows already on screen, and the error state appears only
        // when no content is shown.
        if (!idLlLoading2.isShowContent()) {
            idLlLoading2.showState();
        }
    }

    @Override
    protected MineWorksPresenter createPresenter() {
        return new MineWorksPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_works;
    }
}
