/*
 * Company-info page for one store: it shows the store's details and a list of its jobs. initView
 * reads id and storeId from the bundle, sets the title with the star and share actions hidden, and
 * binds seven text fields and a vertical list. requestData, run from lazyData, asks the presenter
 * for the job list by id and storeId and for the store info by storeId. Results arrive through
 * setData and recruitInfo.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PreViewPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISignResultView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;

public class RecruitInfoView extends BaseView<PreViewPre> implements ISignResultView {

    RecyclerView recyclerView;
    SubHomeAdp subHomeAdp;

    /**
     * Both ids come from the bundle in initView and are reused by every requestData call.
     */
    private String id;
    private String storeId;

    TextView storeType = null;
    TextView operatingState = null;
    TextView createTime = null;
    TextView address = null;
    TextView userIdText = null;
    TextView userIdSubText = null;
    TextView rangeDescription = null;

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_preview_re;
    }


    //页面初始化使用该方法
    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle passed to initView must not be null; a missing key gives an empty string.
        id = savedInstanceState.getString("id", "");

        storeId = savedInstanceState.getString("storeId", "");

        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.company_info));
        presenter.getView(ITitleView.class).setStarVisible(false);
        presenter.getView(ITitleView.class).setShareVisible(false);

        storeType = getView(R.id.recruit_tv1);
        operatingState = getView(R.id.recruit_tv2);
        createTime = getView(R.id.recruit_tv3);
        address = getView(R.id.recruit_tv4);
        userIdText = getView(R.id.recruit_tv5);
        userIdSubText = getView(R.id.recruit_tv6);
        rangeDescription = getView(R.id.recruit_tv7);


        recyclerView = getView(R.id.job_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        subHomeAdp = new SubHomeAdp();
        recyclerView.setAdapter(subHomeAdp);
    }


    @Override
    public void setData(BaseListModel<JobModel> result) {
        // Each result replaces the whole list, so no paging state is kept here.
        subHomeAdp.setList(result.getResult());
    }

    @Override
    public void recruitInfo(RecruitModel model) {
        storeType.setText(model.getStoreTypeName());
        operatingState.setText(model.getOperatingState());
        // createTime is unboxed with longValue, so a null value would throw; TimeUtil formats it
        // as a date.
        createTime.setText(TimeUtil.getTimeYYYYMMDD2(model.getCreateTime().longValue()));
        address.setText(model.getAddress());
        // The same uId value fills two separate fields.
        userIdText.setText(model.getuId());
        userIdSubText.setText(model.getuId());
        rangeDescription.setText(model.getRangeDes());
    }

    @Override
    public void requestData() {
        presenter.getJobList(id, storeId);
        presenter.recruitInfo(storeId);
    }

    //延迟加载使用该方法
    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }
}
