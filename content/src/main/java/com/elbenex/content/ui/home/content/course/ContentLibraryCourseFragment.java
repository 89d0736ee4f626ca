/*
 * Shows a paged list of courses inside a LoadingLayout that switches between loading, error state,
 * empty and content views. initLoad asks the presenter for page 1, and scrolling to the bottom
 * asks for the next page. The presenter answers through showContent or onRequestError. The page
 * counter is shared by requests and replies, so each reply is read against the page last asked
 * for. Results pile up in mList, which the adapter shows by reference.
 */
package com.elbenex.content.ui.home.content.course;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.home.adapter.HomeCourseVAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentLibraryCourseFragment extends BaseMvpFragment<ContentLibraryCourseView,
        ContentLibraryCoursePresenter> implements ContentLibraryCourseView {

    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;
    /**
     * Page of the latest request: set to 1 by initLoad, raised by load-more, and stepped back
     * after a failed later page. showContent reads it to decide whether to clear the list and
     * whether more pages remain.
     */
    private int page;
    private HomeCourseVAdapter adapter;
    /**
     * Built in initData and handed to the adapter in initView, so it must exist by then. Every
     * change to it here is followed by notifyDataSetChanged.
     */
    private List<SelectedStudyManualsBean> mList;


    @Override
    protected ContentLibraryCoursePresenter createPresenter() {
        return new ContentLibraryCoursePresenter();
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();

    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_content_library_course;
    }

    @Override
    public void initListener() {
        // Tapping either the error state or the empty state restarts from page 1.
        idLlLoading.setStateClickListener(v -> {
            //状态布局点击监听
            initLoad();
        });
        idLlLoading.setEmptyClickListener(v -> {
            initLoad();
        });
        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. If that request fails, onRequestError steps
                // it back, so the next load-more asks for the same page again.
                page++;
                presenter.loadCoursePage(page);

            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        // Back to page 1 so that showContent clears the old rows before adding the new ones.
        page = 1;
        presenter.loadCoursePage(page);
    }

    @Override
    public void initView() {
        presenter.init(mContext, this);
        // Pull-to-refresh stays off, since onRefresh does nothing. Only load-more at the bottom is
        // used.
        idXRv.setPullRefreshEnabled(false);
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeCourseVAdapter(mContext, mList);
        idXRv.setAdapter(adapter);
        // Load-more starts out stopped with no footer. showContent turns it back on through reset
        // while more pages remain.
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();


    }

    @Override
    public void onRequestError() {
        //网络请求失败
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        } else {
            if (page > 1) {
                page--;
            }
            idXRv.refreshComplete();
        }
    }

    @Override
    public void showContent(ContentLibraryCourseBean bean) {
        idXRv.refreshComplete();
        // Example with totalPage 3: pages 1 and 2 call reset, so load-more stays on. Page 3 calls
        // noMoreLoading. A totalPage of 0 ends the list at page 1.
        if (page >= bean.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }
        // Page 1 replaces the list instead of appending to it, and jumps back to the top.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty view appears only when nothing has piled up, for example when page 1 returns a
        // null or empty result.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }

    }
}
