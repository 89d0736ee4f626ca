/*
 * Row view for MineJobModel items. setData loads the cover image, title, a distance-and-address
 * line, salary and a coloured sign-up status. A tap on the phone area dials the row's contact
 * number.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.SFormatUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.MineJobModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class MineJobAdpView extends RvBaseView<MineJobModel> {

    ImageView img;
    TextView title;
    TextView sub;
    TextView state;
    TextView money;

    @Override
    public void initView() {
        img = getView(R.id.mine_job_item_iv);
        title = getView(R.id.mine_job_item_title);
        sub = getView(R.id.mine_job_item_sub);
        state = getView(R.id.mine_job_item_state);
        money = getView(R.id.mine_job_item_money);
        // The listener reads the item at position when the tap happens, not when the listener is
        // set, so it dials the number of the item bound at that moment.
        setOnClickListener(v -> {
            PhoneUtils.callPhone(mActivity, list.get(position).getContactPhone());
        }, R.id.ll_phone);
    }

    @Override
    public void setData(MineJobModel jobRecModel) {
        GlideUtil.loadRectImage(mActivity, jobRecModel.getCoverUrl(), img, 2.0F);
        title.setText(jobRecModel.getJobTitle());
        // The line is built as "距我", then the distance formatted by SFormatUtils.decimal2, then
        // "km | ", then the job address.
        sub.setText("距我" + SFormatUtils.decimal2(jobRecModel.getDistance().floatValue()) + "km" + " | " + jobRecModel.getJobAddress());
        money.setText("" + jobRecModel.getSalary());
        // Sign-up state 1 shows green "待录取", state 2 shows "已录取" in tv_524a, and any other value
        // falls through to "已结束" in tv_mine. Each branch sets both colour and text, so a recycled
        // row keeps nothing from its previous item.
        if (jobRecModel.getSignUpState() == 1) {
            state.setTextColor(mActivity.getResources().getColor(R.color.green));
            state.setText("待录取");
        } else if (jobRecModel.getSignUpState() == 2) {
            state.setTextColor(mActivity.getResources().getColor(R.color.tv_524a));
            state.setText("已录取");
        } else {
            state.setTextColor(mActivity.getResources().getColor(R.color.tv_mine));
            state.setText("已结束");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_mine_job;
    }
}
