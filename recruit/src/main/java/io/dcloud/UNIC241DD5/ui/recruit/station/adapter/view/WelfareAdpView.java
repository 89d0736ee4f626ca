/*
 * Renders one WelfLevelModel as a checkable row where any number of rows can be checked. Each
 * click flips only that model's flag and redraws only that row.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class WelfareAdpView extends RvBaseView<WelfLevelModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.label_item_ctv);

        rootView.setOnClickListener(v -> {
            // Unlike the single-choice rows, nothing here reads or sets an adapter index. Clicking
            // a checked row unchecks it, and other rows keep their state.
            list.get(position).setCheck(!list.get(position).isCheck());
            adapter.notifyItemChanged(position);
        });
    }

    @Override
    public void setData(WelfLevelModel data) {
        checkedTextView.setChecked(data.isCheck());
        checkedTextView.setText(data.getName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_welfare;
    }

}
