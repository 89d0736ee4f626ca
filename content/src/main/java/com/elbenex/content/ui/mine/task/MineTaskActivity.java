/*
 * Shows paged task records for one demand type, filtered by status tabs. The title and type id
 * arrive as intent extras; initLoad asks MineTaskPresenter for the type list, and showStatusData
 * turns the matching type's JSON into tabs. Selecting a tab sets the presenter's status filter and
 * reloads page 1, load-more fetches later pages, and showContent or onRequestError receive each
 * result. Two LoadingLayouts keep separate states: idLlLoading for the tab setup and idLlLoading2
 * for the list. Appraising an item opens TaskAppraiseActivity, and its result updates that row in
 * place.
 */
package com.elbenex.content.ui.mine.task;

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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbenex.content.R;
import com.elbenex.content.common.bean.KeyValueBean;
import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.mine.task.appraise.TaskAppraiseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineTaskActivity extends BaseMvpActivity<MineTaskView, MineTaskPresenter> implements MineTaskView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_tablayout_status)
    TabLayout idTablayoutStatus;
    @BindView(R.id.id_ll_loading_2)
    LoadingLayout idLlLoading2;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_v_line)
    View idVLine;

    /**
     * Both are read from intent extras in initData; typeId picks which demand type's statuses
     * become tabs and is passed to the presenter as the type filter.
     */
    private String title;
    private String typeId;

    /**
     * Status tabs in display order; a tab's position is its index here, and its key is sent as the
     * status filter.
     */
    private List<KeyValueBean> statusList;
    /**
     * Backing list shared with the adapter, so every change here is followed by a notify call.
     */
    private List<TaskContentBean.ResultBean> mContent;

    private UserTaskAdapter adapter;
    /**
     * Page last requested, starting at 1; load-more raises it before the request, and
     * onRequestError lowers it again if that request fails.
     */
    private int page;

    /**
     * Restarts the list from page 1 for the current status, clearing the no-more-data flag so
     * load-more works again after an earlier last page.
     */
    private void loadContent() {
        page=1;
        idSmartRefresh.setNoMoreData(false);
        idLlLoading2.showLoading();
        presenter.loadRecords(page);
    }

    /**
     * The extra keys must match the ones initData reads.
     */
    public static void openAction(Context context, String title, String type) {
        Intent intent = new Intent(context, MineTaskActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        typeId = getIntent().getStringExtra("type");

        statusList = new ArrayList<>();
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_task;
    }

    @Override
    public void initListener() {
        // Retry and empty taps on the outer layout repeat the status-type request.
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

        // Taps on the list's layout reload only page 1 and keep the current tabs.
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
                // Example: after page 2 is shown, this asks for page 3; if that fails,
                // onRequestError drops page back to 2.
                page++;
                presenter.loadRecords(page);
            }
        });

        idTablayoutStatus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in statusList order, so the tab position indexes straight into
                // it.
                presenter.setRecordStatus(statusList.get(tab.getPosition()).getKey());
                loadContent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // adapter is created in initView, so initView must run before this call. Request code 98
        // is the one onActivityResult checks.
        adapter.setOnItemListener(new UserTaskAdapter.OnItemListener() {
            @Override
            public void onAppraise(String id, String explain, String camp, String course, int position) {
                TaskAppraiseActivity.openAction(MineTaskActivity.this, id, explain, camp, course, position, 98);
            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        presenter.loadStatusTypes();
    }

    @Override
    public void initView() {
        // The presenter needs the type id before any load, because loadRecords sends it as
        // releaseDemandType.
        presenter.init(context, this,typeId);

        initToolbar(this, idRlToolbar);
        idTvTitle.setText(title);

        // Load-more stays off until the first page answers; showContent and onRequestError turn it
        // on.
        idSmartRefresh.setEnableLoadMore(false);
        idRvContent.setNestedScrollingEnabled(false);
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UserTaskAdapter(context, mContent);
        idRvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an appraisal that returns result code 99 for request code 98 is handled; other
        // results are ignored.
        if (resultCode == 99 && requestCode == 98) {
            if (data != null) {
                String explain = data.getStringExtra("explain");
                String camp = data.getStringExtra("camp");
                String course = data.getStringExtra("course");
                int pos = data.getIntExtra("pos", -1);
                // With a valid position, only that row's three evaluations are replaced and the
                // list keeps its scroll place; a missing position or missing data reloads page 1
                // instead.
                if (pos != -1) {
                    TaskContentBean.ResultBean resultBean = mContent.get(pos);
                    resultBean.setExplainEvaluation(explain);
                    resultBean.setCampEvaluation(camp);
                    resultBean.setCourseEvaluation(course);
                    adapter.notifyDataSetChanged();
                } else {
                    loadContent();
                }
            } else {
                loadContent();
            }
        }
    }

    @Override
    public void requestStatusError() {
        idLlLoading.showState();
    }

    @Override
    public void showStatusData(List<ReleaseDemandTypeDropDownBean> mData) {
        // Only the entry whose id equals typeId is used: its param2 holds a JSON array of
        // key/value pairs, which is parsed into statusList. Any exception here closes the
        // activity.
        if (mData != null && !mData.isEmpty()) {
            try {
                for (ReleaseDemandTypeDropDownBean downBean : mData) {
                    if (downBean.getId().equals(typeId)) {
                        statusList.addAll(new Gson().fromJson(downBean.getParam2(), new TypeToken<List<KeyValueBean>>() {
                        }.getType()));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            // TabLayout selects the first tab added to it while empty, which fires the tab
            // listener and so starts the first list load if the listener is already attached.
            for (KeyValueBean bean : statusList) {
                idTablayoutStatus.addTab(idTablayoutStatus.newTab().setText(bean.getValue()));
            }
        }
        // If no statuses were parsed, including after a null or empty response, the empty state
        // shows and a tap on it retries initLoad.
        if (statusList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

    @Override
    public void onRequestError() {
        // A failed later page is undone so the next load-more asks for the same page again; page 1
        // stays 1.
        if (page > 1) {
            page--;
        }
        idSmartRefresh.setEnableLoadMore(true);
        idSmartRefresh.finishLoadMore();

        // The error screen only replaces a list that is not yet showing; if rows are already
        // visible, a failed load-more just stops its spinner.
        if (!idLlLoading2.isShowContent()) {
            idLlLoading2.showState();
        }
    }

    @Override
    public void showContent(TaskContentBean result) {
        idSmartRefresh.setEnableLoadMore(true);
        // finishLoadMore is needed only when this answer came from a load-more.
        if (page != 1) {
            idSmartRefresh.finishLoadMore();
        }
        // Example: with totalPage 3, showing page 3 marks the end so no further load-more fires; a
        // totalPage of 0 marks page 1 as the end.
        if (page >= result.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // Page 1 replaces the list and jumps to the top, whether it came from a new tab, a retry
        // or a reload after appraisal.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }

        if (result.getResult() != null && !result.getResult().isEmpty()) {
            mContent.addAll(result.getResult());
            adapter.notifyDataSetChanged();
        }

        // A list still empty after the answer, such as page 1 with no records, shows the empty
        // state.
        if (mContent.size() > 0) {
            if (!idLlLoading2.isShowContent()) {
                idLlLoading2.showContent();
            }
        } else {
            idLlLoading2.showEmpty();
        }
    }

    @Override
    protected MineTaskPresenter createPresenter() {
        return new MineTaskPresenter();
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
