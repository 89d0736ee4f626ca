/*
 * Checkable row for a CategoryModel in item_dialog_sub_home_filter. It shows the category name and
 * mirrors the model's check flag on the CheckedTextView. It never toggles the flag itself, so the
 * checked look is whatever the model holds at bind time.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobTypeAdpView extends RvBaseView<CategoryModel> {

    CheckedTextView checkedTextView;


    @Override
    public void initView() {
        checkedTextView = getView(R.id.tv_check);
    }

    @Override
    public void setData(CategoryModel jobType) {
        checkedTextView.setText(jobType.getCategoryName());
        checkedTextView.setChecked(jobType.isCheck());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_dialog_sub_home_filter;
    }
}
