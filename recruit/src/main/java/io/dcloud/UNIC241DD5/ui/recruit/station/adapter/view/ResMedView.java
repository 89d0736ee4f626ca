/*
 * Shows the medal name of one ResumeModel.MedalJsonListBean in the medal_tv text view of the
 * item_medal layout.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ResMedView extends RvBaseView<ResumeModel.MedalJsonListBean> {

    TextView text;

    @Override
    public void initView() {
        text = getView(R.id.medal_tv);
    }

    @Override
    public void setData(ResumeModel.MedalJsonListBean data) {
        text.setText(data.getMedalName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_medal;
    }

}
