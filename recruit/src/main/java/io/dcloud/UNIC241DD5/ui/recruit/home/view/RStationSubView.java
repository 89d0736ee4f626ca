/*
 * Shows one tab's paged recruitment list. The tab's type comes from the fragment arguments, and
 * type minus one is its index in the parent page. Requests go through the presenter with the
 * current page and type. Results come back through setData, jobRefreshResult and jobUpdate, or
 * through failed. Each request turns on the parent's refresh spinner, and setData and failed turn
 * it off again. The parent's per-tab refresh flags decide whether returning to the foreground
 * reloads this list.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.StationAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RStationPre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationSubView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

/**
 * @Description 招聘列表子页布局
 */
public class RStationSubView extends BaseView<RStationPre> implements IRStationSubView{

    RecyclerView recyclerView;StationAdp adp;
    /**
     * page is the next page to fetch: refresh resets it to 1 and each load-more raises it by one
     * before requesting, so the first load-more asks for page 2.
     */
    private int type,page=1;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_rv2;
    }

    @Override
    public void initView(Bundle bundle) {
        // A missing type defaults to 1, which maps to tab index 0 in the parent.
        type=bundle.getInt("type",1);
        recyclerView=getView(R.id.item_rv);
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        adp=new StationAdp(type);
        recyclerView.setAdapter(adp);
        initListener();
    }

    @Override
    public void requestData() {
        activityView(IRStationView.class).setRefresh(true);
        // Marks this tab's flag as 1 (needs refresh) in the parent before every request, load-more
        // included.
        activityView(IRStationView.class).setRefreshState(type-1,1);
        presenter.jobList(page,type);
    }

    @Override
    public void lazyData(Bundle bundle) {
        requestData();
    }

    /**
     * 回到前台时，若当前标签页被标记为需要刷新则重新请求
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        IRStationView view = activityView(IRStationView.class);
        if (view == null) {
            return;
        }else if (view.isNeedRefresh(type-1)){
            refresh();
        }
    }

    @Override
    public void refresh() {
        page=1;
        requestData();
    }

    @Override
    public void setData(BaseListModel<StationModel> dataModel) {
        activityView(IRStationView.class).setRefresh(false);
        // Stops the spinner before handing the page to the adapter's load-more handling.
        LoadMoreUtils.setLoadMore(dataModel,adp);
    }

    @Override
    public void gotoPreView(String id) {
        StartActivityUtils.startStationActivity(mActivity,id,Constants.FRAG_PREVIEW);
    }

    @Override
    public void jobRefresh(String id) {
        showLoadingDialog();
        presenter.jobRefresh(id);
    }

    @Override
    public void jobRefreshResult(boolean flag) {
        dismissLoadingDialog();
        if (flag) ToastUtils.show(mActivity,"刷新成功");
    }

    @Override
    public void showTextDialog(String id) {
        TextDialog dialog=TextDialog.newInstance("是否确认开启招聘");
        dialog.setListener(view -> {
            if (view.getId()==R.id.dialog_tv_ok){
                // Only the confirm button starts the update; any other button does nothing here.
                presenter.updateJobIng(id);
            }
        });
        dialog.show(fragment.getChildFragmentManager(),dialog.getTag());
    }

    @Override
    public void jobUpdate(int currentType,boolean flag) {
        if (flag){
            refresh();
            // After a successful update this list reloads, and the parent marks only this tab as
            // needing refresh while clearing all the others.
            activityView(IRStationView.class).needOtherRefresh(type-1);
        }
    }

    @Override
    protected void failed(HttpThrowable e) {
        activityView(IRStationView.class).setRefresh(false);
    }

    private void initListener() {
        // Disables load-more when the first page doesn't fill the screen, so a short list doesn't
        // trigger a page 2 request.
        adp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        adp.setOnItemClickListener((adapter, view, position) -> gotoPreView(adp.getData().get(position).getId()));
    }
}
