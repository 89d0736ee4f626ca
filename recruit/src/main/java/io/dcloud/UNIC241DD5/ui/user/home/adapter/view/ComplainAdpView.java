/*
 * Binds an IdModel into the item_user_complaint layout, with its name as the title and its type
 * description as the info text.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.IdModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ComplainAdpView extends RvBaseView<IdModel> {

    TextView title;
    TextView info;
    /**
     * setData writes into the two TextViews found here, so initView has to run before any bind.
     */
    @Override
    public void initView() {
        title = getView(R.id.user_complaint_title);
        info = getView(R.id.user_complaint_info);
    }

    @Override
    public void setData(IdModel idModel) {
        title.setText(idModel.getName());
        info.setText(idModel.getTypeDesc());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_user_complaint;
    }
}
