/*
 * Shows a filtered, paged job list whose filter state lives in the JobListFilter singleton.
 * initView takes the category id from that filter and the stored location from MMKV. lazyData
 * loads the category tabs and the first page, except for category "5", which hides the tabs. The
 * tab row, the sort radio group and selectFilter each change the filter or the selected tab, reset
 * page to 1 and call requestData, which sends page and location. onDetach calls clean() on the
 * shared filter when the view goes away.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.SubHomePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISubHomeView;
import io.dcloud.UNIC241DD5.ui.user.home.widget.JobFilterDialog;
import io.dcloud.UNIC241DD5.ui.user.home.widget.JobTypeDialog;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.List;

public class SubHomeView extends BaseView<SubHomePre> implements ISubHomeView {

    SwipeRefreshLayout swipeRefreshLayout;
    TextView title;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    RadioGroup radioGroup;
    View filter;
    private int page = 1;
    SubHomeAdp adp;
    List<CategoryModel> tabs;
    String id;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The location is read once from MMKV storage, with an empty default, and sent with every
        // job request.
        location = MMKVUtils.getDef().getString("location", "");
        // The bundle must not be null here; its title is shown unless the category is "5".
        String string = savedInstanceState.getString("title", "");
        // id is a snapshot of the category when the view is created. Later tab changes update
        // JobListFilter but not this field, so the category "5" checks and JobTypeDialog keep
        // using the starting value. It must not be null, since equals is called on it.
        id = JobListFilter.getInstance().getLevel1CategoryId();
        swipeRefreshLayout = (SwipeRefreshLayout) getView(R.id.sub_home_srl);
        title = (TextView) getView(R.id.sub_home_title);
        tabLayout = (TabLayout) getView(R.id.sub_home_tab);
        recyclerView = (RecyclerView) getView(R.id.sub_home_rv_data);
        radioGroup = (RadioGroup) getView(R.id.sub_home_rg);
        filter = getView(R.id.sub_home_screen);
        title.setText(id.equals("5") ? "教育服务" : string);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new SubHomeAdp();
        recyclerView.setAdapter(adp);

        initListener();
    }

    private void initListener() {
        adp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Load-more advances page before the request; failed steps it back if the request fails.
        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            requestData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        adp.setOnItemClickListener((adapter, view, position) ->
                activityView(IAcBaseView.class).replaceFragment(
                        JobPreFrag.newInstance(
                                adp.getData().get(position).getId(), 3,
                                adp.getData().get(position).getStoreId())));
        // The sort choice is stored in JobListFilter, not passed to requestData. The list restarts
        // from page 1.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A checked id other than the three buttons leaves the sort type unchanged but still
            // reloads page 1.
            switch (checkedId) {
                case R.id.rb_1:
                    JobListFilter.getInstance().setSortType(1);
                    break;
                case R.id.rb_2:
                    JobListFilter.getInstance().setSortType(2);
                    break;
                case R.id.rb_3:
                    JobListFilter.getInstance().setSortType(3);
                    break;
            }
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            requestData();
        });
        setOnClickListener(this, R.id.sub_home_back, R.id.sub_home_screen, R.id.sub_home_type);
    }

    /**
     * The listener is registered only after setCate has added the tabs, so the automatic selection
     * of the first added tab does not start a second load on top of the one from lazyData.
     */
    private void addTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The id is looked up by selected position in tabs, so tabs must match the tab
                // order built in setCate; a null id becomes an empty string before it is stored.
                String id2 = tabs.get(tabLayout.getSelectedTabPosition()).getId();
                id2 = id2 == null ? "" : id2;
                JobListFilter.getInstance().setLevel1CategoryId(id2);
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void requestData() {
        // Only page and location are passed; the category and sort choices are kept in
        // JobListFilter.
        presenter.getJobList(page, location);
    }

    private String location;

    @Override
    public void lazyData(Bundle savedInstanceState) {
        swipeRefreshLayout.setRefreshing(true);
        // Category "5" has no sub tabs: the tab row is hidden and only the job list is requested.
        if (!JobListFilter.getInstance().getLevel1CategoryId().equals("5")) {
            presenter.getCateAll("0");
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        requestData();
    }

    @Override
    public void setCate(CategoryAllModel model) {
        tabs = model.getResult();
        if (tabs == null || tabs.isEmpty()) return;
        tabLayout.removeAllTabs();
        // select keeps the index of the tab whose id equals the filter's category, the last one if
        // several match, or -1 if none does. For example, with the filter at "3" and tab ids
        // "1","3", select becomes 1.
        int select = -1;
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            CategoryModel model1 = tabs.get(i);
            tab.setText(model1.getCategoryName());
            tabLayout.addTab(tab);
            String level1CategoryId = JobListFilter.getInstance().getLevel1CategoryId();
            if (!TextUtils.isEmpty(level1CategoryId) && level1CategoryId.equals(model1.getId())) {
                select = i;
            }
        }
        addTabListener();
        if (select == -1) return;
        // Selecting index 1 in that example runs the tab listener, which stores "3" again and
        // reloads page 1. A match at index 0 is already selected, so select() only fires
        // onTabReselected and no extra load happens.
        tabLayout.getTabAt(select).select();
    }

    @Override
    public void setData(BaseListModel<JobModel> listBaseModel) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(listBaseModel, adp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_home_back:
                popBackView();
                break;
            case R.id.sub_home_type:
                // The type dialog gets the starting category id. Both dialogs are anchored to the
                // filter view with offsets 0 and 5 and shown in the fragment's child fragment
                // manager.
                JobTypeDialog.newInstance(id)
                        .setDimAmount(0.5f)
                        .setElevation(0)
                        .setAnchor(filter, 0, 5)
                        .show(fragment.getChildFragmentManager(), "typeDialog");
                break;
            case R.id.sub_home_screen:
                new JobFilterDialog()
                        .setDimAmount(0.5f)
                        .setElevation(0)
                        .setAnchor(filter, 0, 5)
                        .show(fragment.getChildFragmentManager(), "filterDialog");
                break;
        }
    }

    /**
     * position -1, the tabless category "5", or the already selected tab just reloads. Otherwise
     * selecting the tab triggers the reload through the tab listener.
     */
    @Override
    public void selectFilter(int position) {
        swipeRefreshLayout.setRefreshing(true);
        if (id.equals("5") || position == -1 || position == tabLayout.getSelectedTabPosition()) {
            page = 1;
            requestData();
            return;
        }
        tabLayout.getTabAt(position).select();
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls page back: if page 3 fails it returns to 2, so the next
        // load-more asks for 3 again.
        if (page > 1) {
            page--;
            adp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // JobListFilter is a singleton that outlives this view, so clean() is called when the view
        // detaches; StudentTaskView writes into the same filter before opening SubHomeFrag.
        JobListFilter.getInstance().clean();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_sub_home;
    }
}
