/*
 * Binds one collected-course model into a list row. initView looks up the cover, title, subtitle
 * and three price views once, and setData fills them for each bound item. A zero price shows only
 * the free label; any other price shows the amount and the VIP label.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class StudentListAdpView extends RvBaseView<CollCourseModel> {
    ImageView imageView;
    TextView title, sub, free, money, vip;

    @Override
    public void initView() {
        imageView = getView(R.id.student_iv_item);

        title = getView(R.id.student_tv_title);
        sub = getView(R.id.student_tv_sub);

        free = getView(R.id.student_tv_free);
        money = getView(R.id.student_tv_money);
        vip = getView(R.id.student_tv_vip);

    }

    @Override
    public void setData(CollCourseModel data) {
        GlideUtil.loadImage(mActivity, data.getCourseCoverUrl(), imageView);
        title.setText(data.getCourseName());
        // Builds the subtitle from the lesson count and learner count, so 12 and 300 give "12课时 |
        // 300人学过".
        sub.setText(data.getCourseNumber() + "课时 | " + data.getSubscribeNumber() + "人学过");
        // The price is compared as a float, so both 0 and 0.00 count as free. INVISIBLE rather
        // than GONE keeps the hidden views' space in the row, so the layout does not shift between
        // free and paid items.
        if (data.getPrice().floatValue() == 0) {
            free.setVisibility(View.VISIBLE);
            money.setVisibility(View.INVISIBLE);
            vip.setVisibility(View.INVISIBLE);
        } else {
            free.setVisibility(View.INVISIBLE);
            money.setVisibility(View.VISIBLE);
            // The amount is the price's own string form after the yuan sign, so 19.9 shows
            // "￥19.9".
            money.setText("￥" + data.getPrice());
            vip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_student_adp;
    }
}
