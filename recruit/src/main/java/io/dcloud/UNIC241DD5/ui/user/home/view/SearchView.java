/*
 * Searches either jobs or, on the second tab, one of two course kinds picked with a radio group,
 * and shows the results as one paged list. Changes to the tab or the radio group recompute
 * searchType: 0 for jobs, 2 when r1 is checked, and 1 otherwise. Each text change restarts at page
 * 1 and sends a request. Pull-to-refresh and load-more adjust page before requesting. Results
 * return through setJobList or setCollCourseList, and each one ignores replies that don't match
 * the current searchType. failed rolls back a page that did not load, and the adapter is always
 * given the current type.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SearchAdp;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.SubHomePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISearchView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

public class SearchView extends BaseView<SubHomePre> implements ISearchView {


    RadioGroup radioGroup;
    RadioButton r1, r2;
    TabLayout tabLayout;
    EditText search;
    SearchAdp searchAdp;
    /**
     * One-based page number. It is reset to 1 by new text, a tab or radio change, or a refresh,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Starts from the arguments and is then recomputed from the selected tab in setSearchType: 0
     * for jobs, 2 for the first radio choice and 1 for the other.
     */
    private int searchType;
    /**
     * Read once from MMKV storage in initView and sent only with job searches.
     */
    private String location;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * The tab order matters: setSearchType maps index 0 to the job search and index 1 to the
     * course searches.
     */
    String[] titles = new String[]{"任务", "课程"};


    @Override
    public void initView(Bundle data) {


        // lazyData uses this argument directly as the index of the tab to select.
        searchType = data.getInt("searchType", 0);
        location = MMKVUtils.getDef().getString("location", "");
        radioGroup = getView(R.id.search_rg);
        r1 = getView(R.id.rb_1);
        r2 = getView(R.id.rb_2);
        tabLayout = getView(R.id.search_tab);
        search = getView(R.id.search_edit);
        swipeRefreshLayout = getView(R.id.search_sw);
        recyclerView = getView(R.id.search_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        searchAdp = new SearchAdp();
        recyclerView.setAdapter(searchAdp);

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab title = tabLayout.newTab().setText(titles[i]);
            tabLayout.addTab(title);
        }
        initListener();
    }

    private void initListener() {
        // A radio change recomputes the type and clears the list. It sends a request only if there
        // is search text, so an empty box stays empty.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            setSearchType();
            initSearch();
            if (!TextUtils.isEmpty(search.getText()))
                requestData();
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });

        searchAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();//不够一页取消上拉加载
        searchAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request and lowered again by failed if that page
            // fails, so retrying asks for the same page.
            page++;
            requestData();
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSearchType();
                initSearch();
                if (!TextUtils.isEmpty(search.getText()))
                    requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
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
                // Every edit restarts at page 1. Clearing the text empties the list instead of
                // sending a request.
                page = 1;
                if (TextUtils.isEmpty(s))
                    clean();
                else requestData();
            }
        });
        setOnClickListener(this, R.id.search_cancel);
    }

    @Override
    public void requestData() {
        // The spinner starts at once, but the request runs only when the 100 timer fires. The
        // search text is read at that moment, so edits made during the delay are included.
        swipeRefreshLayout.setRefreshing(true);
        RxTimerUtil.timer(100L, l -> {
            if (searchType == 0)
                presenter.getJobList(page, location, search.getText().toString());
            else if (searchType == 2)
                presenter.getCollList(page, search.getText().toString());
            else if (searchType == 1)
                presenter.getCourseList(page, search.getText().toString());
        });
    }

    @Override
    public void lazyData(Bundle arguments) {
        // A non-zero argument selects that tab, and its listener sets the type and restarts the
        // search. With 0, the first tab is already selected when added, so selecting it would fire
        // no selection callback; this is why the setup is done by hand here.
        if (searchType != 0) {
            tabLayout.getTabAt(searchType).select();
        } else {
            setSearchType();
            initSearch();
        }
        search.requestFocus();
        super.lazyData(arguments);
    }

    @Override
    public void setJobList(BaseListModel<JobModel> data) {
        // Job results that arrive after the user switched to courses are dropped, leaving the
        // spinner to the current search.
        if (searchType != 0) return;
        swipeRefreshLayout.setRefreshing(false);
        // A null result, or a query cleared in the meantime, empties the list instead of showing
        // rows for the old text.
        if (data.getResult() == null || TextUtils.isEmpty(search.getText())) {
            clean();
            return;
        }
        LoadMoreUtils.setLoadMore(data, searchAdp);
    }

    @Override
    public void setCollCourseList(BaseListModel<CollCourseModel> data) {
        // Course results are dropped while job search is active. Both course kinds share this
        // receiver, so this check does not tell them apart.
        if (searchType == 0) return;
        swipeRefreshLayout.setRefreshing(false);
        if (data.getResult() == null || TextUtils.isEmpty(search.getText())) {
            clean();
            return;
        }
        LoadMoreUtils.setLoadMore(data, searchAdp);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a later page rolls back. If page 3 fails, page returns to 2 and load-more is marked
        // as failed; a failed first page just stops the spinner.
        if (page > 1) {
            page--;
            searchAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel)
            popBackView();
    }

    /**
     * Also resets page and clears the list, so rows of two types never mix. A tab position other
     * than 0 or 1 leaves searchType unchanged.
     */
    private void setSearchType() {
        page = 1;
        int currIndex = tabLayout.getSelectedTabPosition();
        if (currIndex == 0) {
            radioGroup.setVisibility(View.GONE);
            searchType = 0;
        } else if (currIndex == 1) {
            radioGroup.setVisibility(View.VISIBLE);
            if (radioGroup.getCheckedRadioButtonId() == r1.getId())
                searchType = 2;
            else searchType = 1;
        }
        searchAdp.getData().clear();
        searchAdp.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        searchAdp.setType(searchType);

    }

    /**
     * 重新拉取搜索数据
     */
    private void initSearch() {
        if (searchType == 0)
            presenter.searchJob();
        else if (searchType == 2)
            presenter.searchColl();
        else if (searchType == 1)
            presenter.searchCourse();
    }

    /**
     * Empties the list and stops the spinner, without changing page.
     */
    private void clean() {
        searchAdp.getData().clear();
        searchAdp.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_search;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }


}
