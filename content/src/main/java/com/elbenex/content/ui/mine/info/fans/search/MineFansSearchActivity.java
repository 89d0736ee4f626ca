/*
 * Searches the user's fans by a typed keyword and shows them in a paged list, where each row can
 * be followed or unfollowed. Pressing the keyboard's search action stores the trimmed keyword in
 * the presenter and calls loadContent, which restarts at page 1; load-more asks the presenter for
 * the next page. The presenter answers through showContent or onRequestError, which end the
 * refresh or load-more, keep the page counter right and switch the loading layout between content,
 * empty and error states. Follow changes go from the adapter listener to the presenter and come
 * back as addSuccess or cancelSuccess, which update the row and set isChanged so that going back
 * reports a result.
 */
package com.elbenex.content.ui.mine.info.fans.search;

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
 * 描述：列表搜索
 */
public class MineFansSearchActivity extends BaseMvpActivity<MineFansSearchView, MineFansSearchPresenter> implements MineFansSearchView {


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
     * Page last requested, starting from 1; load-more raises it before the request and
     * onRequestError lowers it again if that page fails.
     */
    private int page;

    private MineAttentionAdapter adapter;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    private List<MineAttentionBean.ResultBean> mList;

    /**
     * Set once any follow state changes; onBackPressed reads it to decide whether to set a result.
     */
    private boolean isChanged;

    /**
     * Starts the screen with no extras and with plain startActivity, so the result set in
     * onBackPressed only reaches a caller that opens this screen for a result some other way.
     */
    public static void openAction(Context context) {
        Intent mIntent = new Intent(context, MineFansSearchActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_library_search;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        isChanged = false;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        presenter.init(context, this);

        idTvTitle.setText("搜索粉丝");
        idVLine.setVisibility(View.GONE);

        idRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built around mList, so initData must already have created the list when
        // this runs.
        adapter = new MineAttentionAdapter(context, mList, false);
        idRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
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
                // The page is raised before the request; if that request fails, onRequestError
                // lowers it so the same page is asked for again.
                page += 1;
                presenter.loadSearchResults(page);
            }
        });
        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action returns false and keeps its
                // default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.getInstance().hideKeyBoard(idEtSeach);
                    // The keyword is kept in the presenter before loadContent because
                    // loadSearchResults takes only a page number.
                    presenter.setSearch(v.getText().toString().trim());
                    loadContent();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new MineAttentionAdapter.OnItemClickListener() {
            @Override
            public void setAttention(String userId, int position, boolean focus_on) {
                // focus_on true follows and false unfollows; the row position is passed along so
                // the success callback can update that row.
                if (focus_on) {
                    presenter.followUser(userId, position);
                } else {
                    presenter.unfollowUser(userId, position);
                }
            }
        });
    }

    @Override
    public void initLoad() {

    }

    /**
     * A new search or a retry always restarts at page 1 and clears the no-more-data flag, so
     * load-more works again after an earlier search reached its last page.
     */
    private void loadContent() {
        page = 1;
        idSmartRefresh.setNoMoreData(false);
        idLlLoading.showLoading();
        presenter.loadSearchResults(page);
    }

    @Override
    public void onRequestError() {
        idSmartRefresh.setEnableLoadMore(true);
        // On page 1 only the refresh is ended; on a later page the load-more is ended and the page
        // stepped back, e.g. failing page 3 leaves page 2, so the next load-more asks for 3 again.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
            page -= 1;
        }

        // The error state appears only when no content is showing, so a failed load-more keeps the
        // list already loaded.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void showContent(MineAttentionBean bean) {
        idSmartRefresh.setEnableLoadMore(true);
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        } else {
            idSmartRefresh.finishLoadMore();
        }

        // With totalPage 3, reaching page 3 stops further load-more; a totalPage of 0 also stops
        // it on page 1.
        if (page >= bean.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }
        // Page 1 replaces the old results and scrolls back to the top, so a new keyword never
        // mixes with the previous list.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idRv.scrollToPosition(0);
        }

        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        // An empty list after page 1 shows the empty view, whose click runs loadContent again with
        // the same keyword.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }

    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void addSuccess(int position) {
        // Following a fan sets focus type 3 with the label for mutual following; the string
        // payload lets the adapter update just part of the row.
        mList.get(position).setFocusType(3);
        mList.get(position).setFocusTypeName("互相关注");
        adapter.notifyItemChanged(position, "MineFansActivity");
        isChanged = true;
    }

    @Override
    public void cancelSuccess(int position) {
        // Unfollowing sets focus type 1 with the label for not followed.
        mList.get(position).setFocusType(1);
        mList.get(position).setFocusTypeName("未关注");
        adapter.notifyItemChanged(position, "MineFansActivity");
        isChanged = true;
    }

    @Override
    protected MineFansSearchPresenter createPresenter() {
        return new MineFansSearchPresenter();
    }

    @Override
    public void onBackPressed() {
        if (isChanged) {
            // -1 is the value of Activity.RESULT_OK, sent only when some follow state changed
            // here.
            setResult(-1);
        }
        finish();
    }
}
