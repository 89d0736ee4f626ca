/*
 * Reuses the item_home_task job row layout for a study collection: cover, collection name and an
 * updated-lesson count. For example, 8 shows as "已更新8节".
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.StudyModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class StudyCollAdpView extends RvBaseView<StudyModel> {
    ImageView iv1;
    TextView t1, t2, t3, t4, t5;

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
    public void setData(StudyModel data) {
        GlideUtil.loadRectImage(mActivity, data.getCollectionCoverUrl(), iv1, 5f);
        t1.setText(data.getTrainCollectionName());
        t2.setText("已更新" + data.getCourseNumber() + "节");
        // The other three text views of the job layout are hidden. setData never makes them
        // visible again, so they stay gone for every row bound by this class.
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_task;
    }

}
