/*
 * Shows a two-column staggered grid of album images for the id passed in the launching Intent,
 * with pull-to-refresh and load-more paging. The presenter fetches pages by number, and
 * showContent or onRequestError closes the refresh or load-more indicator according to the current
 * page. They then replace or append items and switch LoadingLayout between the loading, content,
 * empty and error states. mContent is the same list the adapter reads, so it is changed here and
 * the adapter is notified. initData must run before initView, and initView before initListener and
 * initLoad, because each uses what the earlier one creates.
 */
package com.elbenex.content.ui.mine.community.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.mine.community.detail.preview.CommunityDetailPreviewActivity;
import com.elbenex.content.ui.mine.community.watcher.CommunityAlbumWatcherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseMvpActivity<CommunityDetailView, CommunityDetailPresenter> implements CommunityDetailView {

    @BindView(R.id.id_img_back)
    ImageView        idImgBack;
    @BindView(R.id.id_tv_title)
    TextView         idTvTitle;
    @BindView(R.id.id_tv_right)
    TextView         idTvRight;
    @BindView(R.id.id_v_line)
    View             idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout   idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout    idLlLoading;
    @BindView(R.id.id_rv_content)
    RecyclerView     idRvContent;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;

    /**
     * Current 1-based page. Load-more raises it before the request and onRequestError lowers it
     * again, so it always names the last page that loaded.
     */
    private int                        page;
    /**
     * Album id given to the presenter and to the album watcher screen.
     */
    private String                     id;
    private String                     title;
    private String                     pageView;
    /**
     * The same list instance the adapter displays; every change here must be followed by an
     * adapter notify call.
     */
    private List<CommunityDetailBean.ResultBean> mContent;
    private CommunityDetailAdapter             adapter;

    /**
     * The extra keys "id", "title" and "pageView" must match the ones read back in initData.
     */
    public static void openAction(Context context, String id, String title, String pageView) {

        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("pageView", pageView);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        pageView = getIntent().getStringExtra("pageView");
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_community_detail;
    }

    @Override
    public void initListener() {

        // The error-state and empty-state taps both restart from page 1 behind the full-screen
        // loading view.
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
                // Resetting to 1 makes showContent clear the list before adding the response, so a
                // refresh replaces rather than appends.
                page = 1;
                presenter.loadPage(page);
            }
        });

        idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 3 shown, load-more requests page 4. If that fails,
                // onRequestError drops page back to 3, so the next attempt asks for page 4 again.
                page++;
                presenter.loadPage(page);
            }
        });

        // adapter is created in initView, so this line needs initView to have run first or it
        // throws a NullPointerException.
        adapter.setListener(new CommunityDetailAdapter.Listener() {
            @Override
            public void preview(String id, String url, String remark, int pos) {
                // 98 is the value onActivityResult checks to recognise this screen's result.
                CommunityDetailPreviewActivity.openAction(CommunityDetailActivity.this, id, url, remark, pos, 98);
            }

            @Override
            public void setRatio(float ratio, int pos) {
                // Caches the measured image ratio on the item so the adapter can size the cell
                // before the bitmap arrives on the next bind. pos is the position captured when
                // the cell was bound.
                mContent.get(pos).setImageRatio(ratio);
            }
        });

    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadPage(page);
    }

    @Override
    public void initView() {
        // The presenter must get the album id before any loadPage call, and initLoad and the
        // refresh listeners depend on it.
        presenter.init(context, this, id);

        initToolbar(this, idRlToolbar);
        idTvTitle.setText(title);
        idTvRight.setVisibility(View.VISIBLE);
        idTvRight.setText(pageView);

        // Two columns laid out vertically, with each cell's height set by its image ratio.
        idRvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CommunityDetailAdapter(context, mContent);
        idRvContent.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the preview screen: updated remark, or pos -1 to reload everything
                case 98:
                    if (data != null) {
                        String remark = data.getStringExtra("remark");
                        int pos = data.getIntExtra("pos", -1);
                        if (pos == -1) {
                            idSmartRefresh.autoRefresh();
                        } else {
                            // pos indexes mContent directly; notifyDataSetChanged rebinds every
                            // visible cell so the new remark appears.
                            mContent.get(pos).setRemark(remark);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestError() {
        // Closes whichever indicator started the request, which is refresh for page 1 and
        // load-more otherwise.
        if (page == 1) {
            idSmartRefresh.finishRefresh();
        }
        else {
            idSmartRefresh.finishLoadMore();
            page--;
        }

        // The error state appears only if nothing has been shown yet, such as a failed first load.
        // A failed later page keeps the existing grid.
        if(!idLlLoading.isShowContent()){
            idLlLoading.showState();
        }
    }

    @Override
    protected CommunityDetailPresenter createPresenter() {
        return new CommunityDetailPresenter();
    }

    @Override
    public void showContent(CommunityDetailBean data) {

        if (page == 1) {
            idSmartRefresh.finishRefresh();
        }
        else {
            idSmartRefresh.finishLoadMore();
        }

        // Example: with totalPage 3, receiving page 3 turns off load-more. A totalPage of 0 also
        // turns it off on page 1.
        if (page >= data.getTotalPage()) {
            idSmartRefresh.setNoMoreData(true);
        }

        // The list is cleared and the adapter notified before appending, so the range insert below
        // starts at position 0.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idRvContent.scrollToPosition(0);
        }

        if (data.getResult() != null && !data.getResult().isEmpty()) {
            // Example: 20 items already shown and 20 more arrive, so positions 20 to 39 are
            // reported as inserted.
            int start = mContent.size();
            mContent.addAll(data.getResult());
            adapter.notifyItemRangeInserted(start, data.getResult().size());
        }

        // Empty state is chosen only when the whole list is still empty after this response.
        if(mContent.size() > 0){
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        }
        else{
            idLlLoading.showEmpty();
        }

    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right:
                CommunityAlbumWatcherActivity.openAction(context, id);
                break;
        }
    }
}
