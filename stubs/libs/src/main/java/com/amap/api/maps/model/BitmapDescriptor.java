package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK: an icon, kept as its resource id.
 */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
