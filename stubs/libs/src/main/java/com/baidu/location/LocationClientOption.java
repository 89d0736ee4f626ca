// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no registry serves: the options
// the content app sets. Written from its calls.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** The stand-in's address comes from the device's geocoder, which has a single format. */
    public void setNeedNewVersionRgc(boolean newVersion) {
    }
}
