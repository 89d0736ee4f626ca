/*
 * Item_label chip bound to a CategoryModel. The checked state comes from isCheck and the text from
 * the category name, the same data JobTypeAdpView shows in its filter row.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class LabelView extends RvBaseView<CategoryModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.cv_item);
    }

    @Override
    public void setData(CategoryModel labelModel) {
        checkedTextView.setChecked(labelModel.isCheck());
        checkedTextView.setText(labelModel.getCategoryName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_label;
    }
}
