/*
 * Draws a StationModel row with the job title and three counts: total sign-ups, visits and
 * awaiting settlement. Its right button asks the host IRStationSubView to show a text dialog for
 * the item's id.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationSubView;

import pers.nchz.thatmvp.view.RvBaseView;

public class StationEndView extends RvBaseView<StationModel> {

    TextView title;
    TextView totalSignUpView;
    TextView visitNumberView;
    TextView waitSettlementView;

    @Override
    public void initView() {
        title = getView(R.id.tv_station_item_title);
        totalSignUpView = getView(R.id.tv_station_item_n1);
        visitNumberView = getView(R.id.tv_station_item_n2);
        waitSettlementView = getView(R.id.tv_station_item_n3);

        getView(R.id.tv_station_item_bt_right).setOnClickListener(v -> {
            // The id is read at tap time from list.get(position), so the single handler set in
            // initView serves whatever item the row shows.
            activityView(IRStationSubView.class).showTextDialog(list.get(position).getId());
        });
    }

    @Override
    public void setData(StationModel baseModel) {
        title.setText(baseModel.getJobTitle());
        // Appending "" turns the count into text. A bare int passed to setText would be taken as a
        // string resource id instead.
        totalSignUpView.setText(baseModel.getTotalSignUpNumber() + "");
        visitNumberView.setText(baseModel.getVisitNumber() + "");
        waitSettlementView.setText(baseModel.getWaitSettlementNumber() + "");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_station_end;
    }
}
