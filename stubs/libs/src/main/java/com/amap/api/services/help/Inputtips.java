package com.amap.api.services.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK (its answers come from AMap's servers, not reachable here):
 * answers one tip made from the typed words, at the device's last known fix from android's
 * LocationManager (no point when the device has none), with the query's city as its address.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        String words = query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (words.isEmpty()) return tips;
        Location fix = deviceFix();
        LatLonPoint point = fix == null ? null : new LatLonPoint(fix.getLatitude(), fix.getLongitude());
        String address = query.getCity() == null || query.getCity().isEmpty() ? words : query.getCity();
        tips.add(new Tip(words, address, point));
        return tips;
    }

    /** Answers the listener (if any) on the main thread; 1000 is the SDK's success code. */
    public void requestInputtipsAsyn() {
        if (listener == null) return;
        List<Tip> tips = requestInputtips();
        InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(tips, 1000));
    }

    @SuppressLint("MissingPermission")
    private Location deviceFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) return l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }
}
