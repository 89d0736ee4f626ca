// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves. Positioning is a
// device, so this plain stand-in reports the device's own fix: start() takes the freshest last-known fix from
// android.location.LocationManager, or else waits for the first new one, and hands it to the registered listeners on the
// main thread (the city from android.location.Geocoder when an address is asked for). Without a fix or the location
// permission nothing is reported. Written from the content app's calls.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private LocationListener pending;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Stops waiting for a first fix. */
    public void stop() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && pending != null) manager.removeUpdates(pending);
        pending = null;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                report(best);
                return;
            }
            final List<String> providers = manager.getProviders(true);
            LocationListener once = new LocationListener() {
                private boolean done;

                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    if (done) return;
                    done = true;
                    report(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            pending = once;
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
            }
        } catch (SecurityException noPermission) {
            // No location permission: like the SDK without one, no fix is reported.
        }
    }

    private void report(final Location fix) {
        final boolean needAddress = option.needAddress;
        // The geocoder may block on the network, so it runs off the main thread.
        new Thread(() -> {
            String city = null;
            if (needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                    }
                } catch (Exception noGeocoder) {
                    // No address service: the fix is reported without a city.
                }
            }
            final BDLocation location = new BDLocation(city, null);
            main.post(() -> {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            });
        }, "LocationClient-geocode").start();
    }
}
