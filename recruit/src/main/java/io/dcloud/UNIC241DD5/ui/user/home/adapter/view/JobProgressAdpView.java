/*
 * Binds one JobProgressModel log entry into item_progress: the message text and the creation time.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.TextView;

import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobProgressAdpView extends RvBaseView<JobProgressModel.LogListBean> {

    TextView info;
    TextView time;

    @Override
    public void initView() {
        info = getView(R.id.progress_item_info);
        time = getView(R.id.progress_item_time);
    }

    @Override
    public void setData(JobProgressModel.LogListBean item) {
        info.setText(item.getMsgInfo());
        // Uses TimeUtil.getTimeYYYYMMDD2, a different formatter from the getTimeYYYYMMDD that
        // CurseView uses for its date.
        time.setText(TimeUtil.getTimeYYYYMMDD2(item.getCreateTime()));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_progress;
    }
}
