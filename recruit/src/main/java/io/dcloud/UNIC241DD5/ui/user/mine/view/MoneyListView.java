/*
 * Shows one of two paged money detail lists, chosen by the bundle's "fragType" (default 1). Type 1
 * uses the qwb_details title and getQwbMoneyList; any other value uses money_details and
 * getMoneyList. Pull-to-refresh resets page to 1, load-more increments it, and setList stops the
 * spinner and applies each page through LoadMoreUtils.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.MoneyListAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMoneyListView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class MoneyListView extends BaseView<PayPre> implements IMoneyListView {
    /**
     * type selects the list kind for the whole life of the view, and page is the 1-based page to
     * request next.
     */
    private int type,page = 1;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    MoneyListAdp moneyListAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle is read without a null check, so it must be non-null.
        type = savedInstanceState.getInt("fragType", 1);
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(type == 1 ? R.string.qwb_details : R.string.money_details));
        swipeRefreshLayout = getView(R.id.srl);
        recyclerView = getView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        moneyListAdp = new MoneyListAdp();
        recyclerView.setAdapter(moneyListAdp);
        initListener();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        moneyListAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Load-more advances page before requesting, and failed steps it back so a retry asks for
        // the same page.
        moneyListAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
    }

    @Override
    public void requestData() {
        // Only the value 1 picks the qwb list; 0, 2 or any other code falls to the money list.
        if (type == 1) {
            presenter.getQwbMoneyList(page);
        } else {
            presenter.getMoneyList(page);
        }
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // Stops the refresh spinner and, for a failed load-more, steps back a page and marks it failed.
        swipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            moneyListAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void lazyData(Bundle bundle) {
        // The first load shows the spinner, which setList or failed turns off.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_sw_rv;
    }

    @Override
    public void setList(BaseListModel<MoneyDetailModel> baseListModel) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(baseListModel, moneyListAdp);
    }
}
