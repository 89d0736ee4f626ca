/*
 * Lists feedback entries page by page and opens the upload screen. Each load asks the presenter
 * for the current page. showContent and onRequestError handle the reply or the failure: they close
 * the matching refresh or load-more gesture and adjust page. A page-1 reply replaces the list and
 * later pages append to it. The adapter holds the same mList, so each change is followed by a
 * notify call. Coming back from the upload screen with result 99 for request 98 reloads from page
 * 1.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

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
import com.elbenex.content.ui.mine.contact.suggestion.upload.MineSuggestionUploadActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈意见界面
 */
public class MineSuggestionActivity extends BaseMvpActivity<MineSuggestionView, MineSuggestionPresenter> implements MineSuggestionView {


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

    // 当前页
    private int page;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never replaced.
     */
    private List<SuggestionEntity.ResultBean> mList;
    private MineSuggestionAdapter adapter;

    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineSuggestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_contact_us_suggestion;
    }

    @Override
    public void initListener() {
        // Tapping the error view or the empty view retries from page 1 through initLoad.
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
                // Pull-to-refresh restarts at page 1 without showing the loading view, so the
                // current list stays visible until the reply arrives.
                page = 1;
                presenter.loadSuggestionPage(page);
            }
        });
        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is made. onRequestError steps it back when
                // the load-more fails.
                page++;
                presenter.loadSuggestionPage(page);
            }
        });
    }

    @Override
    public void initLoad() {
        // Shows the full loading view and fetches page 1; it runs for retries and after an upload.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadSuggestionPage(page);
    }

    @Override
    public void initView() {
        // Gives the presenter the context and this view, which receives showContent,
        // onRequestError and setItemDelete.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("反馈与意见");

        // Load-more stays off until the first reply or the first error turns it on.
        idSmartRefresh.setEnableLoadMore(false);

        idRvContent.setLayoutManager(new LinearLayoutManager(context));
        // mList must already exist here, which relies on initData running first, because the
        // adapter keeps this exact list instance.
        adapter = new MineSuggestionAdapter(context, mList);
        idRvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 98 is the request code passed when the upload screen is opened, and only result code
            // 99 from it triggers a reload.
            case 98:
                switch (resultCode) {
                    case 99:
                        // 上传成功后刷新列表
                        initLoad();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected MineSuggestionPresenter createPresenter() {
        return new MineSuggestionPresenter();
    }


    @OnClick({R.id.id_img_back, R.id.id_tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_upload:
                // 上传反馈意见界面
                MineSuggestionUploadActivity.openActivityForResult(this, 98);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContent(SuggestionEntity entity) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }
        // Example: when getTotalPage() is 3, the reply for page 3 marks no more data and load-more
        // stops asking.
        if (page >= entity.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // A page-1 reply replaces the list: it is cleared and scrolled to the top before the new
        // items are added.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }
        if (entity.getResult() != null && !entity.getResult().isEmpty()) {
            mList.addAll(entity.getResult());
            adapter.notifyDataSetChanged();
        }
        // If the list is empty after the merge, the empty view is shown, for example for a page-1
        // reply with no results.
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
        idSmartRefresh.setEnableLoadMore(true);
        // A failed page-1 request only closes the refresh, and page stays at 1.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page--;
        }
        // A list that is already on screen stays visible; the error view replaces only the loading
        // view or the empty view.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void setItemDelete(int pos) {
        // pos must be a valid index in mList, or remove throws IndexOutOfBoundsException;
        // notifyItemRemoved updates only that row.
        mList.remove(pos);
        adapter.notifyItemRemoved(pos);
    }
}
