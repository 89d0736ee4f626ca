/*
 * Binds one collected course to a card showing cover, name, subscriber count with the "人学过" suffix
 * and lesson count with the "课时" suffix. For example, a subscribe number of 12 shows "12人学过", and
 * a course number of 6 shows "6课时".
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class CollectionAdpView extends RvBaseView<CollCourseModel> {
    ImageView coverImage;
    TextView titleText, countText, vipText, ks;

    @Override
    public void initView() {
        coverImage = getView(R.id.iv_item_study);
        titleText = getView(R.id.tv_item_study1);
        countText = getView(R.id.tv_item_count);
        vipText = getView(R.id.tv_item_vip);
        // vipText is looked up here, but setData never writes to it, so it keeps what the layout
        // gives it.
        ks = getView(R.id.tv_item_ks);
    }

    @Override
    public void setData(CollCourseModel data) {
        GlideUtil.loadRectImage(mActivity, data.getCourseCoverUrl(), coverImage, 5f);
        titleText.setText(data.getCourseName());
        countText.setText(data.getSubscribeNumber() + "人学过");
        ks.setText(data.getCourseNumber() + "课时");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_stuty2;
    }

}
