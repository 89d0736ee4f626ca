// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves: one fix as the
// content app reads it (city name, area code). LocationClient fills it from the device's fix.
package com.baidu.location;

public class BDLocation {
    private final String city;
    private final String adCode;

    BDLocation(String city, String adCode) {
        this.city = city;
        this.adCode = adCode;
    }

    /** The fix's city from the device's geocoder; null when no address was asked for or none was found. */
    public String getCity() {
        return city;
    }

    /** Baidu's area code; the device's geocoder has none, so this is null unless a code is known. */
    public String getAdCode() {
        return adCode;
    }
}
