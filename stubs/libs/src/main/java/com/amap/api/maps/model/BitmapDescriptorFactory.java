package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK: makes icons from resources.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
