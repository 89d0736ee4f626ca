/*
 * Cancels either sign-ups or onboarding for the ids passed in the bundle. The presenter loads the
 * cancel reasons into the adapter, and the user picks one and types an explanation. Submitting
 * checks these inputs and sends the request to one of two presenter calls, chosen by state. When
 * the request succeeds, the screen closes and the home view in MainActivity is refreshed.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.recruit.CancelModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.CancelAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.RResumePre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ICancelView;

import java.util.List;

public class CancelView extends BaseView<RResumePre> implements ICancelView {
    RecyclerView recyclerView;
    EditText editText;
    /**
     * Read from the bundle key "signupState", with a default of 1. A value of 1 sends
     * cancelUserList and 2 sends cancelEnterUserList; any other value makes submit do nothing.
     */
    private int state;
    /**
     * Null when the bundle lacks "cancelList"; submit then returns without any message.
     */
    private List<String> ids;
    CancelAdp adp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle is read without a null check, so it must be non-null here.
        state = savedInstanceState.getInt("signupState", 1);
        ids = savedInstanceState.getStringArrayList("cancelList");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.cancel_enroll));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);

        recyclerView = getView(R.id.cancel_rv);
        editText = getView(R.id.cancel_et);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new CancelAdp();
        recyclerView.setAdapter(adp);

        setOnClickListener(this, R.id.cancel_ok);
    }

    @Override
    public void requestData() {
        // The reasons come back through setCancelList, which fills the adapter.
        presenter.cancelList();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_ok:
                // The checks run in a fixed order: missing ids stop silently, then a missing
                // selection (getLast() of -1) and empty text each show a toast.
                if (ids == null || ids.isEmpty())
                    return;
                if (adp.getLast() == -1) {
                    ToastUtils.show(mActivity, "请选择取消类型");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.show(mActivity, "请输入取消理由");
                    return;
                }
                // getLast() is used as an index into adp.getData() to pull the reason of the
                // selected row.
                if (state == 1)
                    //取消报名
                    presenter.cancelUserList(ids, adp.getData().get(adp.getLast()).getCancelReason(), editText.getText().toString());
                else if (state == 2)
                    //取消入职
                    presenter.cancelEnterUserList(ids, adp.getData().get(adp.getLast()).getCancelReason(), editText.getText().toString());
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_cancel;
    }

    @Override
    public void setCancelList(List<CancelModel> list) {
        adp.setList(list);
    }

    @Override
    public void cancelResult(boolean isSuccess) {
        // A failed result shows nothing and keeps the screen open.
        if (isSuccess) {
            ToastUtils.show(mActivity, "取消成功");

            mActivity.finish();
            otherActivityView(MainActivity.class, IRHomeView.class).refresh();
            // state - 1 maps sign-up (1) to 0 and onboarding (2) to 1 for the home view's extra
            // refresh.
            otherActivityView(MainActivity.class, IRHomeView.class).needOtherRefresh(state - 1);
        }
    }
}
