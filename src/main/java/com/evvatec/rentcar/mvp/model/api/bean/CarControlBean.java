/*
 * Read-only snapshot of one vehicle's coordinates and several status strings; lat and lng read 0.0
 * and the strings read null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CarControlBean {

    private double lat;
    private double lng;
    private String electQuantity;
    private String type_name;
    /**
     * gpsNum is an int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int gpsNum;
    private String accStatus;
    private String ercode;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getElectQuantity() {
        return electQuantity;
    }

    public String getType_name() {
        return type_name;
    }

    public int getGpsNum() {
        return gpsNum;
    }

    public String getAccStatus() {
        return accStatus;
    }

    public String getErcode() {
        return ercode;
    }
}
