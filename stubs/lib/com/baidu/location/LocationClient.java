/* Stand-in for the Baidu location SDK (com.baidu.location): the position comes from system properties rentcar.location.*. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored, so GPS, coordinate type and scan span have no effect here.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    // one fix per start, none once stopped; with no position set it reports what the SDK reports without a fix
    public void start() {
        started = true;
        String lat = System.getProperty("rentcar.location.lat"), lon = System.getProperty("rentcar.location.lon");
        final BDLocation location = lat == null || lon == null
                ? new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null)
                : new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(lat), Double.parseDouble(lon),
                System.getProperty("rentcar.location.city"));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                if (started) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
