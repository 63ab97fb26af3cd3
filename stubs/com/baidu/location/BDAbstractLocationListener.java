// Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served): the callback for a location fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
