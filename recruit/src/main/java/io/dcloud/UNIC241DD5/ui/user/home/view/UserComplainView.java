/*
 * Shows a pull-to-refresh list of complaints for the bundle's `id`. Tapping a row replaces the
 * current fragment with `UserComplainFrag` for that row's id. The refresh indicator is turned on
 * by `lazyData` or by a pull, and it is turned off when `setData` or `failed` runs. This screen
 * only lists complaints, so its upload and submit callbacks do nothing.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IComplainView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.ComplainAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.UserComplainFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.ComplainPre;

import java.util.List;

public class UserComplainView extends BaseView<ComplainPre> implements IComplainView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private String id;

    @Override
    public void initView(Bundle bundle) {
        // A missing "id" falls back to "0" rather than null.
        this.id = bundle.getString("id", "0");
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.complain));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);
        swipeRefreshLayout = (SwipeRefreshLayout) getView(R.id.srl);
        recyclerView = (RecyclerView) getView(R.id.rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        complainAdp = new ComplainAdp();
        recyclerView.setAdapter(complainAdp);

        initListener();
    }

    private void initListener() {
        // A pull reruns the same request, and the indicator spins until `setData` or `failed`
        // clears it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            requestData();
        });
        complainAdp.setOnItemClickListener((adapter, view, position) -> {
            // The id is taken from the adapter's current data at the tapped position, so it
            // matches the most recently loaded list.
            activityView(IAcBaseView.class).replaceFragment(UserComplainFrag.newInstance(complainAdp.getData().get(position).getId()));
        });
    }

    @Override
    public void requestData() {
        presenter.complainList(id);
    }

    @Override
    public void lazyData(Bundle bundle) {
        // The indicator is turned on by hand because the first load does not come from a user
        // pull.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void setData(List<IdModel> list) {
        swipeRefreshLayout.setRefreshing(false);
        complainAdp.setList(list);
    }

    @Override
    protected void failed(HttpThrowable failure) {
        // On an error only the spinner is cleared, and the previously shown list stays as it was.
        swipeRefreshLayout.setRefreshing(false);
    }

    ComplainAdp complainAdp;

    /**
     * These callbacks are left empty because this screen never uploads images or submits a
     * complaint.
     */
    @Override
    public void uploadSuccess(List<UploadModel> list) {

    }

    @Override
    public void complain(boolean isSuc) {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_sw_rv;
    }
}
