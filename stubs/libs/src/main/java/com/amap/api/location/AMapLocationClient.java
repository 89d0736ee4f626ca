/*
 * Unlike the AMap SDK, which locates through its own service and hands failures to the listener as
 * fixes carrying an error code, this stub reads android's LocationManager (GPS, then network) and
 * reports nothing when a provider is off or no fix arrives; the city comes from android's Geocoder
 * and may be null.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the AMap location SDK (a device service, not served): reports the device's fix
 * from android's LocationManager (the last known one first when the cache is allowed, then each
 * update), with the city from android's Geocoder when the option asks for an address.
 */
public class AMapLocationClient {

    private final LocationManager manager;
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (manager == null) return;
        started = true;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) continue;
            if (option.isLocationCacheEnable()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                    if (!started) return;
                }
            }
            manager.requestLocationUpdates(provider, 1000L, 0f, platformListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        if (manager != null) manager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started || listener == null) return;
        AMapLocation fix = new AMapLocation(location);
        if (option.isNeedAddress()) fix.setCity(cityOf(location));
        if (option.isOnceLocation()) stopLocation();
        listener.onLocationChanged(fix);
    }

    private String cityOf(Location location) {
        try {
            if (!Geocoder.isPresent()) return null;
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) return null;
            Address a = list.get(0);
            return a.getLocality() != null ? a.getLocality() : a.getAdminArea();
        } catch (Exception e) {
            return null;
        }
    }
}
