/*
 * Shows a paged list of past part-time job experience for the id in the bundle, with
 * pull-to-refresh and load-more. The page field is the shared state. Refresh resets it to 1,
 * load-more raises it, and failed() steps it back. requestData always fetches the current page,
 * and setData passes each result with the adapter to LoadMoreUtils.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.BeforeAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.RResumePre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobBeforeView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class JobBeforeView extends BaseView<RResumePre> implements IJobBeforeView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private String id;
    BeforeAdp adp;
    /**
     * One-based; page 1 means a fresh or refreshed list.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to an empty string when "id" is missing.
        id = savedInstanceState.getString("id", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.part_job_exp));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);

        swipeRefreshLayout = getView(R.id.srl);
        recyclerView = getView(R.id.rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new BeforeAdp();
        recyclerView.setAdapter(adp);

        initListener();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resets the page before the request so that the first page is fetched again.
            page = 1;
            requestData();
        });
        // Load-more will not fire when the first page does not fill the screen.
        adp.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request; if the request fails, failed() undoes it. For
            // example, a failed page 3 goes back to 2, so the next load-more asks for 3 again.
            page++;
            requestData();
        });
    }

    @Override
    public void requestData() {
        presenter.getBeforeList(id, page);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_sw_rv;
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // Shows the spinner by hand for the first load, since no swipe started it.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // Stops the spinner and, for a failed load-more, steps back a page and marks it failed.
        swipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            adp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void setData(BaseListModel<JobBeforeModel> baseListModel) {
        // Stops the spinner for both refresh and load-more results.
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(baseListModel, adp);
    }
}
