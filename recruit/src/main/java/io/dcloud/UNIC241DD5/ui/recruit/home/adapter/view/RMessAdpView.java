/*
 * Fills a message row from one JobMessageModel: a round avatar from the head image URL, the
 * message info as title, the secondary message as body, and the creation time.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class RMessAdpView extends RvBaseView<JobMessageModel> {

    ImageView iv;
    TextView title;
    TextView time;
    TextView content;

    @Override
    public void initView() {
        iv = getView(R.id.job_message_item_iv);
        title = getView(R.id.job_message_item_tv_title);
        content = getView(R.id.job_message_item_tv_content);
        time = getView(R.id.job_message_item_tv_time);
    }

    @Override
    public void setData(JobMessageModel BaseModel) {
        GlideUtil.loadRoundImage(mActivity, BaseModel.getHeadImgUrl(), iv);
        title.setText(BaseModel.getMsgInfo());
        content.setText(BaseModel.getSecondaryMsg());
        // Formats with TimeUtil.getTimeYYYYMMDDHHMMSS, where the job rows use getTimeMMDD.
        time.setText(TimeUtil.getTimeYYYYMMDDHHMMSS(BaseModel.getCreateTime()));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_message;
    }
}
