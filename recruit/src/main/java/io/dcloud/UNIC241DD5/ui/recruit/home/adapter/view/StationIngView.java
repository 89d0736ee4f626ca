/*
 * Binds one job-posting row in a recycler list. initView looks up the title and four count
 * TextViews once and wires two buttons, and setData fills the views from a StationModel. Each
 * button handler reads list.get(position) when it is clicked, so it acts on whatever item the row
 * is bound to at that moment. It passes that item's id to the IRStationSubView obtained through
 * activityView.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationSubView;

import pers.nchz.thatmvp.view.RvBaseView;

public class StationIngView extends RvBaseView<StationModel> {

    TextView title;
    TextView exposureText,signUpText,visitText,waitEnrollText;

    @Override
    public int getRootLayoutId() {
        return R.layout.item_station_ing;
    }

    @Override
    public void initView() {
        title = (TextView) getView(R.id.tv_station_item_title);
        exposureText = (TextView) getView(R.id.tv_station_item_n1);
        signUpText = (TextView) getView(R.id.tv_station_item_n2);
        visitText = (TextView) getView(R.id.tv_station_item_n3);
        waitEnrollText = (TextView) getView(R.id.tv_station_item_n4);

        getView(R.id.tv_station_item_bt_right).setOnClickListener(v->{
            IRStationSubView subView = activityView(IRStationSubView.class);
            subView.gotoPreView(list.get(position).getId());
        });
        getView(R.id.tv_station_item_bt_left).setOnClickListener(v->{
            IRStationSubView subView = activityView(IRStationSubView.class);
            subView.jobRefresh(list.get(position).getId());
        });
    }

    @Override
    public void setData(StationModel model) {
        title.setText(model.getJobTitle());
        // Appending an empty string turns each count into text, so setText shows the number; a
        // bare int argument would pick the resource-id overload instead.
        exposureText.setText(model.getTodayExposureNumber()+"");
        signUpText.setText(model.getTotalSignUpNumber()+"");
        visitText.setText(model.getVisitNumber()+"");
        waitEnrollText.setText(model.getWaitEnrollNumber()+"");
    }

}
