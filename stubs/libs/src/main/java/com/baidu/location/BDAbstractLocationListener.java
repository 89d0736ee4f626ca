// Stand-in for the Baidu location SDK's listener type (com.baidu.location), which no registry serves. Written from the
// content app's listener.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
