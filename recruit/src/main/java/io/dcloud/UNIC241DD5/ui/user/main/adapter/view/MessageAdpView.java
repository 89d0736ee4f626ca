/*
 * Binds a message row with its title, content and formatted creation time, and on tap routes by
 * the message's jump type. Types 1 and 5 open course details in the home activity, 2 opens a job
 * preview, and 4 opens the message's link in an in-app page under its title. Types 0 and 3 do
 * nothing.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.widget.TextView;

import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.MessageModel;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import pers.nchz.thatmvp.view.RvBaseView;

public class MessageAdpView extends RvBaseView<MessageModel> {

    TextView title, content, time;

    @Override
    public void initView() {
        title = getView(R.id.message_item_title);
        content = getView(R.id.message_item_content);
        time = getView(R.id.message_item_time);

        rootView.setOnClickListener(v -> {
            MessageModel model = list.get(position);
            Integer jumpType = model.getJumpType();
            // Type 0 returns at once; an unlisted value such as 6 passes every check and also does
            // nothing.
            if (jumpType == 0) return;
            if (jumpType == 1) {
                // A missing course type defaults to 1.
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, model.getJumpObjId() + "",
                        model.getCourseType() != null ? model.getCourseType() : 1);
            }
            if (jumpType == 2) {
                StartActivityUtils.startStationActivityPreView(mActivity, model.getJumpObjId(), Constants.FRAG_PREVIEW, 3, "");
            }
            if (jumpType == 3) {
                // no action for this jump type
            }
            if (jumpType == 4) {
                StartActivityUtils.startMineActivityH5(mActivity, Constants.FRAG_MINE_HTML, model.getTitle(), model.getLinkUrl());
            }
            if (jumpType == 5) {
                // Type 5 always passes 4 as the course type.
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, model.getJumpObjId() + "", 4);
            }
        });

    }

    @Override
    public void setData(MessageModel data) {
        title.setText(data.getTitle());
        content.setText(data.getContent());
        // TimeUtil turns createTime into a date-and-time string that runs down to seconds.
        time.setText(TimeUtil.getTimeYYYYMMDDHHMMSS(data.getCreateTime()));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_message;
    }
}
