/*
 * Lets the user pick a job location on an AMap map. Typing in the search box asks the presenter
 * for place tips, which come back through setList into the list. Tapping a tip that has
 * coordinates moves one shared marker and the camera to it. The chosen tip is kept in last; the
 * title-bar save button sends its name and address to the job-position screen, stores its
 * coordinates in the JobCacheUtils singleton and closes the view. On open, cached coordinates are
 * restored onto the marker, or else the device location dot is shown, and the host's pause, resume
 * and detach are forwarded to the MapView.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Tip;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.MapLocationAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.MapPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobPositionView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMapView;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

import java.util.List;

/**
 * @Description : 发布工位界面地址
 */
public class PositionMapView extends BaseView<MapPre> implements IMapView {
    EditText editText;
    MapView mapView;
    RecyclerView mapRv;
    MapLocationAdp adapter;

    AMap aMap;
    /**
     * Created on the first removeCamera call and then only moved and retitled, so the map holds at
     * most one marker from this view.
     */
    Marker marker;
    /**
     * Last tapped tip that had a point; it stays null until then, and the save button refuses to
     * continue while it is null.
     */
    Tip last;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setRightText("保存");
        presenter.getView(ITitleView.class).setTitle("");
        presenter.init(mActivity);
        editText = (EditText) getView(R.id.map_et);
        mapView = (MapView) getView(R.id.mapView);
        mapRv = (RecyclerView) getView(R.id.map_rv);

        // The MapView gets onCreate with the saved state before getMap is used, as the map view
        // requires.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        mapRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MapLocationAdp();
        mapRv.setAdapter(adapter);
        // Listeners are attached before initData, so setting the cached address text there already
        // fires a search for that address.
        initListener();
        initData();
    }

    private void initData() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        JobCacheUtils cacheUtils = JobCacheUtils.getInstance();
        if (!TextUtils.isEmpty(cacheUtils.getLocationAddress())){
            editText.setText(cacheUtils.getLocationAddress());
        }
        if (!TextUtils.isEmpty(cacheUtils.getLocationCoordinates())) {
            // 坐标格式：经度,纬度
            String[] split = cacheUtils.getLocationCoordinates().split(",");
            // A value without a comma splits into a single element, so it is ignored and neither a
            // marker nor the location dot is shown.
            if (split == null || split.length < 2) {
                return;
            }
            // Index 1 is latitude and index 0 longitude, matching the order written on save; e.g.
            // "116.39,39.9" puts the marker at latitude 39.9, longitude 116.39.
            removeCamera(new LatLng(new Double(split[1]), new Double(split[0])), cacheUtils.getLocationAddress());
        }else {
            //定位蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_position));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }

    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole current text, so the presenter gets one search per
                // change.
                presenter.search(s.toString());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Tip tip = this.adapter.getData().get(position);
            // Tips without a point cannot be placed on the map, so they are rejected and last
            // keeps its previous value.
            if (tip.getPoint() == null) {
                ToastUtils.show(mActivity, "请选择其他地点");
                return;
            }
            last = tip;
            removeCamera(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), last.getName());
        });
        setOnClickListener(this, R.id.tv_title_right);
    }

    private void removeCamera(LatLng latLng, String title) {
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng).title(title));
        } else {
            marker.setPosition(latLng);
            marker.setTitle(title);
        }
        // Tilt and bearing of 0 give a flat, north-up view at zoom 14, the same zoom initData
        // starts with.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
        aMap.animateCamera(cameraUpdate, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The info window opens only after the 500 ms animation completes; a cancelled
                // animation leaves it closed.
                marker.showInfoWindow();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        mapView.onResume();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_position_map;
    }

    @Override
    public void onDetach() {
        // Any exception from mapView.onDestroy or from super.onDetach is printed rather than
        // rethrown.
        try {
            mapView.onDestroy();
            super.onDetach();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    @Override
    public void setList(List<Tip> tipList) {
        // Replaces the list contents with the presenter's latest tips.
        adapter.setList(tipList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                if (last == null){
                    ToastUtils.show(mActivity,"请选择地点");
                    return;
                }
                // Shown as the name followed by the address in parentheses, e.g. "Park(Main St
                // 1)".
                activityView(IJobPositionView.class).setPosition(last.getName()+"("+last.getAddress()+")");
                // Written as longitude,latitude, the order initData splits on the next open; last
                // always has a point here because the item click rejects tips without one.
                JobCacheUtils.getInstance().setLocationCoordinates(last.getPoint().getLongitude()+","+last.getPoint().getLatitude());
                popBackView();
                break;
        }
    }
}
