/*
 * Label chip for a CheckLabelSetting in item_label. It reflects the setting's check flag and text
 * on one CheckedTextView. A selection change has to be made on the model and the row rebound,
 * because the view keeps no state of its own.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;

import pers.nchz.thatmvp.view.RvBaseView;

public class LabelFreeView extends RvBaseView<CheckLabelSetting> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.cv_item);
    }

    @Override
    public void setData(CheckLabelSetting labelModel) {
        checkedTextView.setChecked(labelModel.isCheck());
        checkedTextView.setText(labelModel.getText());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_label;
    }
}
