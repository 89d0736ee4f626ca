/*
 * Search screen for job seekers with paging. Typing and pull-to-refresh restart at page 1,
 * load-more advances the page, and every path calls presenter.search with the current text and
 * page. Results return through setData and errors through failed, which share the page field with
 * the listeners. Tapping a result opens JobResumeFrag for that item's id, and the cancel button
 * pops the view.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.SearchAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RHomePre;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobResumeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISearchView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class SearchView extends BaseView<RHomePre> implements ISearchView {

    EditText search;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    SearchAdp adp;
    /**
     * The page number is 1-based; it is raised before a load-more request and lowered again by
     * failed.
     */
    private int page = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rsearch;
    }


    //页面初始化使用该方法
    @Override
    public void initView(Bundle savedInstanceState) {
        search = getView(R.id.r_search_edit);
        swipeRefreshLayout = getView(R.id.r_search_swipe);
        recyclerView = getView(R.id.r_search_rv_coll);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));


        adp = new SearchAdp();
        recyclerView.setAdapter(adp);

        // initSearch runs before the listeners are attached.
        presenter.initSearch();
        initListener();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.search(search.getText().toString(), page);
        });
        // Load-more is disabled while the list does not fill a page.
        adp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();

        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request, so a failure has to roll it back.
            page++;
            presenter.search(search.getText().toString(), page);
        });

        adp.setOnItemClickListener((adapter, view, position) -> {

            // Only the tapped item's id is passed to the resume fragment.
            activityView(IAcBaseView.class).replaceFragment(JobResumeFrag.newInstance(adp.getData().get(position).getId()));

        });


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends a new page-1 request at once and shows the refresh
                // spinner.
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                presenter.search(s.toString(), 1);
            }
        });
        setOnClickListener(this, R.id.r_search_cancel);
    }


    @Override
    public void setData(BaseListModel<JobUserModel> result) {
        swipeRefreshLayout.setRefreshing(false);
        // If the box is empty when results arrive, for example after the user deletes the query,
        // the list is cleared and the results are ignored.
        if (TextUtils.isEmpty(search.getText())) {
            adp.getData().clear();
            adp.notifyDataSetChanged();
        } else {
            LoadMoreUtils.setLoadMore(result, adp);
        }
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void failed(HttpThrowable error) {
        // On failure the spinner is stopped and a failed load-more is rolled back; the list keeps what it had.
        swipeRefreshLayout.setRefreshing(false);
        // A failure on page 1 leaves page at 1; only load-more failures step back and mark the
        // load-more as failed.
        if (page > 1) {
            page--;
            adp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.r_search_cancel) {
            popBackView();
        }
    }


}
