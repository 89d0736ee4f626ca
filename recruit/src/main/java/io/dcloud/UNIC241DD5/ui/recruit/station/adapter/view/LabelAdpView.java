/*
 * Renders one LevelTwoModel category name as a checkable label in a single-choice list. The
 * checked flag lives on each model, and the EasyAdapter's last index tracks the checked row. A
 * click moves the check from that row to the clicked row and redraws both.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class LabelAdpView extends RvBaseView<LevelTwoModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.label_item_ctv);

        rootView.setOnClickListener(v -> {
            if (adapter instanceof EasyAdapter) {
                EasyAdapter adp = (EasyAdapter) adapter;
                // Clicking the row that is already checked returns early, so a choice can't be
                // undone by tapping it again.
                if (adp.getLast() == position) {
                    return;
                }
                // -1 means no row is checked yet. Otherwise the old row is unchecked and redrawn
                // first.
                if (adp.getLast() != -1) {
                    list.get(adp.getLast()).setCheck(false);
                    adp.notifyItemChanged(adp.getLast());
                }
                list.get(position).setCheck(true);
                adp.setLast(position);
                // The clicked row is redrawn after the index is stored, so that setData reads the
                // new check flag.
                adp.notifyItemChanged(adp.getLast());
            }
        });
    }

    @Override
    public void setData(LevelTwoModel data) {
        checkedTextView.setChecked(data.isCheck());
        checkedTextView.setText(data.getCategoryName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_label;
    }

}
