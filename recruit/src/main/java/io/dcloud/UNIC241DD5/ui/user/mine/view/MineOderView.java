/*
 * Shows the user's trading records page by page, filtered by an order state picked from a
 * horizontal label row and drawn in the job list's layout. oderState comes from the bundle's
 * "oderType", defaulting to 3. Label taps, pull-to-refresh, load-more and a successful close reset
 * or advance page and call requestData, which shows the spinner and calls getOderList. showCancel
 * asks for confirmation in a TextDialog before the presenter cancels an order, and closeOder
 * reloads from page 1 when the result is true.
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
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.LabelFreeAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.MineOderAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineOderView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class MineOderView extends BaseView<MinePre> implements IMineOderView {
    RecyclerView topRv, jobRv;
    SwipeRefreshLayout swipeRefreshLayout;
    MineOderAdp oderAdp;
    LabelFreeAdp stateAdp;
    int oderState, page = 1;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle is read without a null check, and a missing key falls back to state 3.
        oderState = savedInstanceState.getInt("oderType", 3);
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.trading_record));
        topRv = getView(R.id.mine_top_rv);
        jobRv = getView(R.id.mine_content_rv);
        swipeRefreshLayout = getView(R.id.mine_sw);
        jobRv.setLayoutManager(new LinearLayoutManager(mActivity));
        oderAdp = new MineOderAdp();
        oderAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        jobRv.setAdapter(oderAdp);
        topRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        stateAdp = new LabelFreeAdp();
        topRv.setAdapter(stateAdp);
        initListener();
    }

    private void initListener() {
        oderAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        stateAdp.setOnItemClickListener((adapter, view, position) -> {
            // The tapped label's id becomes oderState; the row is re-marked and the list restarts
            // at page 1.
            oderState = stateAdp.getData().get(position).getId();
            swipeRefreshLayout.setRefreshing(true);
            setStateAdp();
            page = 1;
            requestData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        setOnClickListener(this, R.id.mine_time);
    }

    @Override
    public void closeOder(boolean isClose) {
        // A false result leaves the list as it is.
        if (isClose) {
            page = 1;
            requestData();
        }
    }

    @Override
    public void showCancel(String id) {
        // Only the OK button sends cancelOder with the given id; dismissing the dialog changes
        // nothing.
        TextDialog.newInstance("是否关闭订单")
                .setOk(v -> presenter.cancelOder(id))
                .show(fragment.getChildFragmentManager(), "textDialog");
    }

    @Override
    public void requestData() {
        // The spinner starts here, so every request path, load-more included, shows it.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getOderList(page, oderState);
    }

    @Override
    public void lazyData(Bundle bundle) {
        requestData();
        setStateAdp();
    }

    /**
     * Same marking as the job list but over MINE_JOB_ODER: the entry whose id equals oderState is
     * checked, its index goes to setLast, and the rest are unchecked.
     */
    private void setStateAdp() {
        int i = 0;
        for (CheckLabelSetting checkLabelSetting : MineConfigs.MINE_JOB_ODER) {
            if (checkLabelSetting.getId() == oderState) {
                checkLabelSetting.setCheck(true);
                stateAdp.setLast(i);
            } else {
                checkLabelSetting.setCheck(false);
            }
            i++;
        }
        stateAdp.setList(MineConfigs.MINE_JOB_ODER);
    }

    @Override
    public void setData(BaseListModel<OderModel> baseListModel) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(baseListModel, oderAdp);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // The loading flag, not the page number, decides the rollback. A failed load-more of page
        // 4 steps back to 3, while a failed refresh only stops the spinner.
        if (oderAdp.getLoadMoreModule().isLoading()) {
            page--;
            oderAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_mine_job;
    }
}
