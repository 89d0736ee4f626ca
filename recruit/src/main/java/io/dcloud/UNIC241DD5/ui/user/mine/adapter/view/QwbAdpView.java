/*
 * Row view for QwbModel options in a single-choice list. setData shows the coin amount and price
 * with the check mark. A click moves the selection using the adapter's getLast and setLast index,
 * in the same way as the apply-condition row.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.QwbModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class QwbAdpView extends RvBaseView<QwbModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.item_qwb_cv);
        // Clicking the checked row returns early. Otherwise, if getLast is not -1, the previous
        // choice is unchecked and redrawn. Then this row is checked, stored as last and redrawn.
        rootView.setOnClickListener(v -> {
            if (adapter instanceof EasyAdapter) {
                EasyAdapter easyAdapter = (EasyAdapter) adapter;
                if (easyAdapter.getLast() == position) return;
                if (easyAdapter.getLast() != -1) {
                    list.get(easyAdapter.getLast()).setCheck(false);
                    easyAdapter.notifyItemChanged(easyAdapter.getLast());
                }
                list.get(position).setCheck(true);
                easyAdapter.setLast(position);
                easyAdapter.notifyItemChanged(easyAdapter.getLast());
            }
        });
    }

    @Override
    public void setData(QwbModel qwbModel) {
        checkedTextView.setChecked(qwbModel.isCheck());
        // The text has two lines: the coin amount followed by "齐物币", then the amount followed by
        // "元".
        checkedTextView.setText(qwbModel.getCoinAmount() + "齐物币\n" + qwbModel.getAmount() + "元");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_qwb;
    }
}
