/*
 * Row view for ApplyModel items in a single-choice list. setData draws the label and the check
 * mark from the model. A row click moves the checked flag, and the chosen index is tracked through
 * the adapter's getLast and setLast.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.text.TextUtils;
import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.ApplyModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ConditionAdpView extends RvBaseView<ApplyModel> {

    CheckedTextView checkedTextView;

    @Override
    public void initView() {
        checkedTextView = getView(R.id.ctv);
        // Worked example: with last at 2, clicking row 5 unchecks and redraws row 2, then checks
        // row 5, stores 5 and redraws it. Clicking the row that is already checked returns early,
        // so it cannot be unchecked. A last of -1 means nothing is chosen yet. If the adapter is
        // not an EasyAdapter, a click does nothing.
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
    public void setData(ApplyModel applyModel) {
        // A null or empty id makes the label the education background name; otherwise the label is
        // the role name.
        checkedTextView.setText(TextUtils.isEmpty(applyModel.getId()) ? applyModel.getEducationalBackgroundName() : applyModel.getRoleName());
        checkedTextView.setChecked(applyModel.isCheck());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_apply_condition;
    }
}
