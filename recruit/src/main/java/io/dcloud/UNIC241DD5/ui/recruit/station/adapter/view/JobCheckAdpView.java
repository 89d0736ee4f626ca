/*
 * Renders one WelfLevelModel as a checkable row in a single-choice list. Each model holds its own
 * checked flag, and the EasyAdapter's last index names the checked row. A click unchecks that row,
 * checks the clicked one, saves its index and redraws both.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobCheckAdpView extends RvBaseView<WelfLevelModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.ctv_dialog);

        rootView.setOnClickListener(v -> {
            if (adapter instanceof EasyAdapter) {
                EasyAdapter adp = (EasyAdapter) adapter;
                if (adp.getLast() == position) {
                    return;
                }
                // Each click prints the identity hash of the first list item to standard output.
                // This has no effect on the selection.
                System.out.println("adapter内部list 地址" + System.identityHashCode(list.get(0)));
                // The old row is cleared only when the last index isn't -1, which means a previous
                // choice exists.
                if (adp.getLast() != -1) {
                    list.get(adp.getLast()).setCheck(false);
                    adp.notifyItemChanged(adp.getLast());
                }
                list.get(position).setCheck(true);
                adp.setLast(position);
                adp.notifyItemChanged(adp.getLast());

            }
        });
    }

    @Override
    public void setData(WelfLevelModel data) {
        checkedTextView.setChecked(data.isCheck());
        checkedTextView.setText(data.getName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_dialog_check;
    }

}
