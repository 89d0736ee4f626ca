/*
 * Uses the same item_label chip as LabelFreeView and LabelView, bound here to a WelfLevelModel's
 * name and check flag. The three differ only in model type and in which getter supplies the text.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class LabelLevelView extends RvBaseView<WelfLevelModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.cv_item);
    }

    @Override
    public void setData(WelfLevelModel labelModel) {
        checkedTextView.setChecked(labelModel.isCheck());
        checkedTextView.setText(labelModel.getName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_label;
    }
}
