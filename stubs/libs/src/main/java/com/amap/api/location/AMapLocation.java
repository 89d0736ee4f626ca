package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK (a device service, not served): a fix with its city.
 */
public class AMapLocation extends Location {

    private String city;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
