/*
 * One track point with double coordinates, plus time and speed kept as strings, so speed must be
 * parsed before any comparison.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CarTrackBean {

    private double lat;
    private double lng;
    private String gpsTime;
    private String gpsSpeed;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public String getGpsSpeed() {
        return gpsSpeed;
    }
}
