/*
 * Bottom-anchored dialog that opens navigation to a fixed coordinate in one of two map apps.
 * newInstance packs latitude and longitude into the arguments. createView reads them and adds a
 * not-installed note to the label of any app whose package is missing. onClick closes the dialog
 * and launches the chosen app only when its label lacks that note.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eldalix.base.utils.PackageUtils;
import com.eldalix.base.utils.StartMapUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;

/**
 * 查看地图 选择地图导航软件
 */

public class MapDialog extends BaseDialog {

    TextView gd;
    TextView bd;

    double lat;
    double lon;

    public static MapDialog newInstance(double lat, double lon) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        MapDialog dialog = new MapDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setElevation(0);
        setGravity(Gravity.BOTTOM);
        // getDouble returns 0.0 when a key is absent.
        lat = getArguments().getDouble("lat");
        lon = getArguments().getDouble("lon");

        gd = (TextView) getView(R.id.dialog_map_gd);
        bd = (TextView) getView(R.id.dialog_map_bd);
        // The install check runs only here, and onClick reads the result back from the label text.
        // Labels in the layout must therefore not already end with a closing parenthesis.
        if (!PackageUtils.isInstalled(StartMapUtils.GAODE, getActivity())) {
            gd.setText("高德地图(未安装)");
        }
        if (!PackageUtils.isInstalled(StartMapUtils.BAIDU, getActivity())) {
            bd.setText("百度地图(未安装)");
        }

        addViewListener(R.id.dialog_map_gd, R.id.dialog_map_bd,
                R.id.dialog_map_qx);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Because dismissal comes first, every tap closes the dialog, including the cancel id and
        // taps on an app marked as missing.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_map_bd:
                // a trailing ")" marks the app as not installed
                if (bd.getText().toString().endsWith(")")) {
                    return;
                }
                StartMapUtils.baiduMap(getActivity(), lat, lon);
                break;
            case R.id.dialog_map_gd:
                if (gd.getText().toString().endsWith(")")) {
                    return;
                }
                StartMapUtils.gaoDeMap(getActivity(), lat, lon);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_map;
    }
}
