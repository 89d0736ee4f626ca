/*
 * Search-result row for a single course in the same item_home_task layout as SearchCollAdpView. It
 * reads the course cover and course name instead of the collection fields, and hides the other
 * three texts.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class SearchCourseAdpView extends RvBaseView<CollCourseModel> {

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
        GlideUtil.loadRectImage(mActivity, item.getCourseCoverUrl(), iv1, 5);
        t1.setText(item.getCourseName());
        // No course count is shown: the second line is always the fixed text 待规划, whatever the
        // model holds.
        t2.setText("待规划");
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_task;
    }
}
