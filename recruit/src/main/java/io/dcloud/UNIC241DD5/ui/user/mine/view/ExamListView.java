/*
 * Lists the user's exams under two tabs, with pull-to-refresh and paged loading through
 * ExamListAdp. The page and state fields act as a shared cursor: refresh and tab switches reset
 * page to 1, load-more increments it, and every path ends in requestData, which passes both to
 * ExamPre.getExamList. setData and failed both stop the refresh spinner. A failed later page rolls
 * page back, so the next load-more asks for the same page again. Tapping an item opens that exam's
 * details.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.ExamListAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.ExamPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IExamListView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class ExamListView extends BaseView<ExamPre> implements IExamListView {
    TabLayout tabLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ExamListAdp examListAdp;

    /**
     * The order of these titles sets the state values, because state is taken from the selected
     * tab's index.
     */
    private String[] titles = {"未提交","已提交"};

    /**
     * Index of the current tab. It is sent as the list filter and also given to the adapter
     * through setType.
     */
    private int state=0;

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_eaxm_list;
    }

    /**
     * The 1-based page the next request asks for.
     */
    int page=1;
    @Override
    public void initView(Bundle savedInstanceState) {
        TitleView titleView=new TitleView();
        addSubView(titleView,savedInstanceState,0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_img10));

        tabLayout =getView(R.id.exam_tab);
        recyclerView=getView(R.id.exam_rv);
        swipeRefreshLayout=getView(R.id.exam_sw);

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        examListAdp=new ExamListAdp();
        examListAdp.setType(state);
        recyclerView.setAdapter(examListAdp);

        initListener();
    }

    private void initListener(){
        examListAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        examListAdp.getLoadMoreModule().setOnLoadMoreListener(()->{
            // page is incremented before the request is made; failed undoes the increment if the
            // request errors.
            page++;
            requestData();
        });
        examListAdp.setOnItemClickListener((adapter, view, position)-> {
            // The item is read from the adapter's current data by position, and only its id is
            // sent on, together with 0 and an empty string.
            ExamModel model=examListAdp.getData().get(position);
            activityView(IAcBaseView.class).
                    replaceFragment(ExamDetailsFrag.newInstance(model.getId(),0,""));
        });

        swipeRefreshLayout.setOnRefreshListener(()->{
            page=1;
            requestData();
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new tab index becomes the filter. The spinner is switched on in code because
                // no swipe started it, and paging restarts from 1.
                state=tabLayout.getSelectedTabPosition();
                examListAdp.setType(state);
                swipeRefreshLayout.setRefreshing(true);
                page=1;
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
        presenter.getExamList(page,state);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The spinner is shown for the first load; setData or failed turns it off.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void setData(BaseListModel<ExamModel> model) {
        swipeRefreshLayout.setRefreshing(false);
        // The page result and the adapter are both handed to LoadMoreUtils.
        LoadMoreUtils.setLoadMore(model,examListAdp);
    }

    @Override
    protected void failed(HttpThrowable httpThrowable) {
        swipeRefreshLayout.setRefreshing(false);
        // Only pages after the first are rolled back. Example: loading page 3 fails → page returns
        // to 2 and the load-more footer shows the failure. A failed page 1 only stops the spinner.
        if (page>1){
            page--;
            examListAdp.getLoadMoreModule().loadMoreFail();
        }
    }
}
