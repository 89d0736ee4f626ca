/*
 * Shows one person's works as a list that loads more pages as the user scrolls. The id from
 * newInstance reaches the presenter in initView. initLoad requests page 1 and onLoadMore requests
 * the next page, and the presenter answers with showContent or onRequestError. mContent is the
 * same list the adapter displays, so clearing or filling it here changes the rows once the adapter
 * is notified. A tapped work opens its detail page in H5Activity.
 */
package com.elbenex.content.ui.home.talent.detail.works;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.ArrayList;
import java.util.List;

public class TalentDetailWorksFragment extends BaseMvpFragment<TalentDetailWorksView, TalentDetailWorksPresenter> implements TalentDetailWorksView{

    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;

    private TalentDetailWorksAdapter adapter;
    private List<TalentDetailWorksBean.ResultBean> mContent;
    /**
     * Number of the last page requested, starting at 1; showContent and onRequestError read it to
     * tell a first load from a later one.
     */
    private int page;

    /**
     * Falls back to an empty id when the fragment was created without arguments rather than
     * through newInstance.
     */
    private String getUserId() {
        if (getArguments() != null) {
            return getArguments().getString("id");
        } else {
            return "";
        }
    }

    public static TalentDetailWorksFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TalentDetailWorksFragment fragment = new TalentDetailWorksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TalentDetailWorksPresenter createPresenter() {
        return new TalentDetailWorksPresenter();
    }

    @Override
    public void initData() {
        // Created here because initView hands this same list to the adapter, so it must exist
        // before that.
        mContent = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_talent_detail_release_unscroll;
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
            public void onClick(View view) {
                initLoad();
            }
        });

        // Uses adapter, so initView must have created it before this runs.
        adapter.setOnItemClickListener(new TalentDetailWorksAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String workId, String workType, String title) {
                String url = Urls.getInstance().product_detail(workId, workType);
                H5Activity.openAction(mContext, url, title, true);
            }
        });

        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the response is handled as a later page;
                // onRequestError steps it back if the request fails.
                page++;
                presenter.loadWorks(page);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadWorks(page);
    }

    @Override
    public void initView() {
        // 传参
        presenter.init(mContext, this, getUserId());

        idXRv.setPullRefreshEnabled(false);
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new TalentDetailWorksAdapter(mContext, mContent);
        idXRv.setAdapter(adapter);

        // Load-more stays off until the first response, whose totalPage decides whether reset is
        // called.
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();
    }

    @Override
    public void onRequestError() {
        // A failed later page keeps the items already shown and is requested again on the next
        // scroll. The error state appears only when no content is visible.
        if (page > 1) {
            page--;
        }
        idXRv.refreshComplete();
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void showContent(TalentDetailWorksBean releaseBean) {
        idXRv.refreshComplete();

        // Example: with totalPage 4, page 2 reaches reset and keeps load-more active, while page 4
        // reaches noMoreLoading. A totalPage of 0 also stops loading after page 1.
        if (page >= releaseBean.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }

        // A first-page result replaces everything shown, including after a retry from the empty or
        // error state, so the old items are removed before the new ones are added.
        if (page == 1) {
            mContent.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }

        if (releaseBean.getResult() != null && !releaseBean.getResult().isEmpty()) {
            mContent.addAll(releaseBean.getResult());
            adapter.notifyDataSetChanged();
        }

        if (mContent.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }
    }
}
