/*
 * Search screen for followed users. The search action on the keyboard stores the trimmed keyword
 * in the presenter and reloads from page 1, and load-more asks for the next page. Results build up
 * in mList, which is the same list the adapter shows. The page field links all of this:
 * showContent and onRequestError use it to decide between finishing a refresh or a load-more, and
 * a failed load-more winds it back. Cancelling a follow removes the row and sets isChanged, so
 * going back returns RESULT_OK.
 */
package com.elbenex.content.ui.mine.info.attention.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.keyboard.KeyboardUtils;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.mine.info.attention.MineAttentionAdapter;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 我的关注 搜索页面
 */

public class MineAttentionSearchActivity extends BaseMvpActivity<MineAttentionSearchView, MineAttentionSearchPresenter>
        implements MineAttentionSearchView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_seach)
    EditText idEtSeach;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * Current 1-based page. loadContent resets it to 1, load-more increments it before each
     * request, and a failed load-more decrements it again.
     */
    private int page;

    /**
     * Shared with the adapter by reference, so every change needs a notify call to reach the
     * RecyclerView.
     */
    private List<MineAttentionBean.ResultBean> mList;
    private MineAttentionAdapter adapter;
    /**
     * Set only by a successful cancel and read by onBackPressed.
     */
    private boolean isChanged;//数据是否变化


    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_library_search;
    }

    @Override
    public void initData() {

        // Must exist before initView hands it to the adapter.
        mList = new ArrayList<>();

        isChanged = false;
    }

    @Override
    public void initView() {

        initToolbar(this, idRlToolbar);

        // Initialises the presenter's view, context and empty keyword before any listener can
        // start a request.
        presenter.init(context, this);

        idTvTitle.setText("搜索关注");
        idVLine.setVisibility(View.GONE);

        idRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineAttentionAdapter(context, mList,true);
        idRv.setAdapter(adapter);
    }

    @Override
    public void initLoad() {
    }

    @Override
    public void initListener() {

        // Retry from the error state or the empty state starts again from page 1 with the keyword
        // that is already stored.
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page is incremented before the request, so a failure at page 3 resets it to
                // 2 and the next load-more asks for 3 again.
                page++;
                presenter.loadSearchPage(page);
            }
        });

        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.getInstance().hideKeyBoard(idEtSeach);

                    // An empty trimmed keyword is still stored and searched.
                    presenter.setSearchKeyword(v.getText().toString().trim());

                    loadContent();

                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new MineAttentionAdapter.OnItemClickListener() {
            @Override
            public void setAttention(String userId, int position, boolean isAttention) {

                // The isAttention flag is ignored: every item click goes to the cancel
                // confirmation.
                presenter.cancelAttention(userId, position);
            }
        });
    }


    /**
     * 请求内容页面
     */
    private void loadContent() {

        // Resets paging for a fresh search, clears the earlier no-more-data flag so load-more
        // works again, and shows the full-page loading state.
        page = 1;
        idSmartRefresh.setNoMoreData(false);
        idLlLoading.showLoading();

        presenter.loadSearchPage(page);
    }

    @Override
    protected MineAttentionSearchPresenter createPresenter() {
        return new MineAttentionSearchPresenter();
    }


    @OnClick(R.id.id_img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showContent(MineAttentionBean bean) {

        idSmartRefresh.setEnableLoadMore(true);
        // Page 1 comes from loadContent, so it closes a refresh; any later page closes a
        // load-more.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }

        // With a totalPage of 3, reaching page 3 (or beyond) stops further load-more.
        if (page >= bean.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // A first page replaces the old results, so a new keyword never mixes with an earlier
        // search.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }

        // A null or empty result adds nothing but still reaches the empty check below.
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty state appears only when nothing has built up over all pages, not when only the
        // last page came back empty.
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
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            // Winds back the increment that load-more made before its request.
            page--;
        }

        // When results are already on screen they stay visible, and only a bare screen switches to
        // the error state.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void cancelSuccess(int position) {


        // The index comes from the adapter at click time, so it points at the row that was shown
        // when the user confirmed.
        mList.remove(position);

        adapter.notifyItemRemoved(position);

        isChanged = true;

    }

    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineAttentionSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        if (isChanged) {
            // Without a cancel the activity finishes with its default result.
            setResult(RESULT_OK);
        }

        finish();
    }
}
