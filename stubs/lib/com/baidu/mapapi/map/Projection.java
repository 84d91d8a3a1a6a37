/* Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

// Web Mercator, 256-pixel tiles, around the map status centre
public final class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, status.zoom);
        return new Point((int) Math.round(status.targetScreen.x + (x(latLng) - x(status.target)) * scale),
                (int) Math.round(status.targetScreen.y + (y(latLng) - y(status.target)) * scale));
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
