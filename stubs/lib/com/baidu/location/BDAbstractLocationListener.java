/* Stand-in for the Baidu location SDK (com.baidu.location): the position comes from system properties rentcar.location.*. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
