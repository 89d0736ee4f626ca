/*
 * Binds one AMap search Tip to a row, with the tip's name in the first text view and its address
 * in the second.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.TextView;

import com.amap.api.services.help.Tip;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.view.RvBaseView;

public class MapAdpView extends RvBaseView<Tip> {

    TextView t1;

    TextView t2;

    @Override
    public void initView() {
        t1 = getView(R.id.map_item_tv1);
        t2 = getView(R.id.map_item_tv2);
    }

    @Override
    public void setData(Tip data) {
        t1.setText(data.getName());
        t2.setText(data.getAddress());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_map_location;
    }

}
