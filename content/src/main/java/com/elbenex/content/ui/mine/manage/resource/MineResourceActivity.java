/*
 * Shows the user's resources in a pull-to-refresh list that pages through MineResourcePresenter,
 * and routes item actions to status changes, editing and the detail screen. The page field tracks
 * the last requested page: refresh and initLoad reset it to 1, load-more increments it, and a
 * failed load-more steps it back so the next attempt asks for the same page. showContent and
 * onRequestError finish whichever refresh or load-more indicator matches page. Adding and editing
 * both start the add screen with request code 98, and a result of 99 reloads from the first page.
 */
package com.elbenex.content.ui.mine.manage.resource;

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
import com.elbenex.content.ui.mine.manage.resource.add.MineResourceAddActivity;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailActivity;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineResourceActivity extends BaseMvpActivity<MineResourceView, MineResourcePresenter> implements MineResourceView {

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

    public static void openAction(Context context) {
        Intent i = new Intent(context, MineResourceActivity.class);
        context.startActivity(i);
    }

    /**
     * Created in initView, which initListener depends on since it attaches the item listener to
     * it.
     */
    private MineResourceAdapter adapter;
    /**
     * Allocated in initData before initView hands it to the adapter; page 1 results replace its
     * contents and later pages append.
     */
    private List<ResourcesDetailBean> mContent;
    private int page;

    /**
     * Reloads from the first page after the presenter reports a successful status change.
     */
    @Override
    public void changeResourceSuccess() {
        initLoad();
    }

    @Override
    public void initData() {
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_resource;
    }

    @Override
    public void initListener() {
        // The error state and the empty state both retry by reloading from page 1.
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoad();
            }
        });
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoad();
            }
        });
        idSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadMineResourcePage(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onRequestError undoes it on failure, so a
                // failing page 2 leaves page at 1.
                page++;
                presenter.loadMineResourcePage(page);
            }
        });
        // Taking a resource down and putting it up share one confirmation path, differing only in
        // the status and label the adapter passes.
        adapter.setOnItemClickListener(new MineResourceAdapter.OnItemClickListener() {
            @Override
            public void downResource(String id, int status, String label) {
                presenter.confirmUpdateResourceStatus(id, status, label);
            }

            @Override
            public void edit(ResourcesDetailBean bean) {
                // Request code 98 ties this to onActivityResult, which reloads when the add screen
                // returns 99.
                MineResourceAddActivity.opeanAction(MineResourceActivity.this, bean, 98);
            }

            @Override
            public void itemClick(String id) {
                ResourcesDetailActivity.openAction(MineResourceActivity.this, id, true);
            }

            @Override
            public void upResource(String id, int status, String label) {
                presenter.confirmUpdateResourceStatus(id, status, label);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadMineResourcePage(page);
    }

    @Override
    protected MineResourcePresenter createPresenter() {
        return new MineResourcePresenter();
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("资源管理");
        idVLine.setVisibility(View.GONE);
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("添加资源");
        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineResourceAdapter(context, mContent);
        idRvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 98: add/edit resource request, 99: result sent back after a change
        if (requestCode == 98 && resultCode == 99) {
            initLoad();
        }
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        // Keeps already shown items on screen when a later page fails; only a screen without
        // content switches to the error state.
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
                // A null bean opens the add screen with nothing to edit; it uses the same request
                // code as edit, so either path reloads on return.
                MineResourceAddActivity.opeanAction(this, null, 98);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContent(MineResourceBean b) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // With totalPage 3, reaching page 3 or beyond marks no more data, so load-more stops
        // offering further pages.
        if (page >= b.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // A first-page result replaces the list and scrolls to the top, whether it came from
        // initLoad or a pull-to-refresh.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }
        if (b.getResult() != null && !b.getResult().isEmpty()) {
            mContent.addAll(b.getResult());
            adapter.notifyDataSetChanged();
        }
        // An empty first page shows the empty state, whose click retries via initLoad.
        if (mContent.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }

}
