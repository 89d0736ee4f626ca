/*
 * Row view for OderModel orders. setData shows the image, item name, creation date and total
 * amount, and chooses which action controls appear from the order state. The pay button passes the
 * row's id to PayWaitFrag and shows it through the host's IAcBaseView.replaceFragment. The cancel
 * button passes the id to the host's IMineOderView.showCancel. Both views are reached through
 * activityView.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PayWaitFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineOderView;

import pers.nchz.thatmvp.view.RvBaseView;

public class MineOderAdpView extends RvBaseView<OderModel> {


    ImageView img;
    TextView title;
    TextView state;
    TextView time;
    Group group;
    TextView close;

    @Override
    public void initView() {
        img = getView(R.id.mine_job_item_iv);
        title = getView(R.id.mine_job_item_title);
        state = getView(R.id.mine_job_item_state);
        time = getView(R.id.mine_job_item_time);
        group = getView(R.id.mine_job_item_group);
        close = getView(R.id.mine_job_item_close);
        getView(R.id.mine_job_item_pay).setOnClickListener(v -> {
            activityView(IAcBaseView.class).replaceFragment(PayWaitFrag.newInstance(list.get(position).getId()));
        });
        getView(R.id.mine_job_item_cancel).setOnClickListener(v -> {
            activityView(IMineOderView.class).showCancel(list.get(position).getId());
        });
    }

    @Override
    public void setData(OderModel oderModel) {
        GlideUtil.loadRectImage(mActivity, oderModel.getImageUrl(), img, 2);
        title.setText(oderModel.getItemName());

        // State 1 shows the group and hides close. State 0 shows close and hides the group. Any
        // other state hides both. Every branch sets both views, so recycled rows do not keep
        // visibility from an earlier order.
        if (oderModel.getOrderState() == 1) {
            state.setTextColor(mActivity.getResources().getColor(R.color.tv_524a));
            group.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
        } else {
            if (oderModel.getOrderState() == 0) {
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
            }
            state.setTextColor(mActivity.getResources().getColor(R.color.tv_mine));
            group.setVisibility(View.GONE);
        }
        time.setText(TimeUtil.getTimeYYYYMMDD2(oderModel.getCreateTime()));
        // The view named state shows the order's total amount rather than a status text; only its
        // colour depends on the order state.
        state.setText("" + oderModel.getTotalAmount());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_mine_oder;
    }
}
