/*
 * Read-only tag row for a course category in item_course_label. Only the category name is bound,
 * with no check state and no click handling.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;

import pers.nchz.thatmvp.view.RvBaseView;

public class LabelListAdpView extends RvBaseView<CourseDetailsEntity.CategoryEntity> {

    TextView tv_name;

    @Override
    public void initView() {
        tv_name = getView(R.id.tv_name);
    }

    @Override
    public void setData(CourseDetailsEntity.CategoryEntity item) {
        tv_name.setText(item.getName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_course_label;
    }
}
