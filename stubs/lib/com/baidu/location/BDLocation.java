/* Stand-in for the Baidu location SDK (com.baidu.location): the position comes from system properties rentcar.location.*. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude, longitude;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always 0 here; the Baidu SDK returns the fix's accuracy radius in metres.
     */
    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getCity() {
        return city;
    }
}
