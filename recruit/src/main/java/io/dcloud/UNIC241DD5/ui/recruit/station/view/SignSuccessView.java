/*
 * Shows a sign-up success screen with a contact number that the user can copy or dial, plus a list
 * of other jobs. initView reads id, storeId and phone from the bundle and wires the list. lazyData
 * then calls requestData, which asks PreViewPre.getJobList for jobs matching id and storeId, and
 * setData loads the result into the adapter. recruitInfo is left empty.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.utils.PhoneUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PreViewPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISignResultView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;

public class SignSuccessView extends BaseView<PreViewPre> implements ISignResultView {

    private String id;
    private String phone;
    private String storeId;

    RecyclerView recyclerView;

    SubHomeAdp subHomeAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        id = savedInstanceState.getString("id", "");
        storeId = savedInstanceState.getString("storeId", "");
        // phone is read under a fixed literal key with a fixed fallback string; when that key is
        // missing, the fallback is what gets copied and dialled.
        phone = savedInstanceState.getString("0592-5993225", "0000-0000000");

        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        presenter.getView(ITitleView.class).setStarVisible(false);
        presenter.getView(ITitleView.class).setShareVisible(false);

        recyclerView = getView(R.id.job_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        subHomeAdp = new SubHomeAdp();
        recyclerView.setAdapter(subHomeAdp);
        // A tapped row opens a job preview with type 3, using the id and store id of that row from
        // the adapter's current data.
        subHomeAdp.setOnItemClickListener((adapter, view, position) -> {
            IAcBaseView ib = activityView(IAcBaseView.class);
            ib.replaceFragment(JobPreFrag.newInstance(subHomeAdp.getData().get(position).getId()
                    , 3,subHomeAdp.getData().get(position).getStoreId()));
        });

        setOnClickListener(this, R.id.job_sign_c1, R.id.job_sign_c2);
    }

    @Override
    public void setData(BaseListModel<JobModel> jobListModelBaseListModel) {
        // Replaces the whole list with getResult on each response.
        subHomeAdp.setList(jobListModelBaseListModel.getResult());
    }

    @Override
    public void recruitInfo(RecruitModel recruitModel) {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_sign_success;
    }

    @Override
    public void requestData() {
        presenter.getJobList(id,storeId);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_sign_c1 :
                // c1 puts phone on the system clipboard as plain text labelled "phone", then shows
                // a confirmation toast.
                ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("phone", phone);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show(mActivity, "复制微信号成功");
                break;
            case R.id.job_sign_c2 :
                // c2 dials the same phone value; the switch has no default, so clicks on other ids
                // are ignored.
                PhoneUtils.callPhone(mActivity, phone);
                break;
        }
    }
}
