/*
 * Location record holding coordinates, city, province, an address and an int radius, with setters
 * so app code can fill or change it. It uses lon for longitude where AccountBean uses lng, so the
 * two are not read from the same key. Serializable lets it travel in an Intent or Bundle.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private double lat;
    private double lon;
    private String city;
    private String province;
    private String address;
    private int radius;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
