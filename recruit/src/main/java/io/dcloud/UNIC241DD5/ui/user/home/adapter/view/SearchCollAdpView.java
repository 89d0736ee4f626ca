/*
 * Search-result row for a course collection in item_home_task. It loads the collection cover
 * through GlideUtil.loadRectImage with the value 5, shows the collection name, and builds a line
 * of 已更新, then the course number, then 节, for example 已更新12节.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class SearchCollAdpView extends RvBaseView<CollCourseModel> {

    ImageView iv1;
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;


    @Override
    public void initView() {
        iv1 = getView(R.id.iv_item_home);
        t1 = getView(R.id.item_home_tv1);
        t2 = getView(R.id.item_home_tv2);
        t3 = getView(R.id.item_home_tv3);
        t4 = getView(R.id.item_home_tv4);
        t5 = getView(R.id.tv_right);
    }

    @Override
    public void setData(CollCourseModel item) {
        GlideUtil.loadRectImage(mActivity, item.getCollectionCoverUrl(), iv1, 5);
        t1.setText(item.getCollectionName());
        t2.setText("已更新" + item.getCourseNumber() + "节");
        // The third, fourth and right-hand texts are hidden on every bind. This layout, shared
        // with SearchCourseAdpView, shows only the image and two lines here.
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_task;
    }
}
