/*
 * Shows a paged list of recruit messages. initView builds the list and wires two triggers,
 * pull-to-refresh and load-more, which each set the shared page counter and then call requestData.
 * requestData sends that page to the presenter. setData and failed take the outcome and stop the
 * spinner. lazyData starts the first load while page is still 1.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.JobMessAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RMessagePre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMessageView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

/**
 * Paged list of recruit messages with pull-to-refresh and load-more.
 */
public class RMessageView extends BaseView<RMessagePre> implements IRMessageView {
    JobMessAdp adp;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by refresh, load-more and failed. These paths only set it to 1, add one, or subtract
     * one when it is above 1, so it never drops below 1.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setBackVisible(false);
        presenter.getView(ITitleView.class).setTitle(mActivity.getResources().getString(R.string.main_tv_b3));

        swipeRefreshLayout = getView(R.id.srl);
        recyclerView = getView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new JobMessAdp();
        recyclerView.setAdapter(adp);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1.
                page = 1;
                requestData();
            }
        });
        // Keeps load-more off while the first page does not fill the list, so a short list does
        // not trigger a second request right away.
        adp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Load-more advances page before requesting the next page.
        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
    }

    @Override
    public void requestData() {
        presenter.getMessageList(page);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The spinner shows for the first load and is cleared in setData.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void setData(BaseListModel<JobMessageModel> data) {
        // LoadMoreUtils decides whether to replace or append the data and whether more pages
        // remain.
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(data, adp);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more undoes the listener's page++, so the next load-more asks for the same
        // page again. For example, if page 3 fails, page goes back to 2 and the retry requests 3.
        // loadMoreFail reports the failure to the load-more module. A failed page-1 load only
        // stops the spinner.
        if (page > 1) {
            page--;
            adp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_sw_rv;
    }
}
