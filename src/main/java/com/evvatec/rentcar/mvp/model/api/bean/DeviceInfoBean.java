/*
 * Read-only device record whose eight fields are all strings, including is_online and is_bind, so
 * those two must be compared as text rather than as numbers or booleans.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DeviceInfoBean {

    private String code;
    private String is_online;
    private String is_bind;
    private String add_time;
    private String ercode;
    private String vin;
    private String car_type;
    private String color;

    public String getCode() {
        return code;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getErcode() {
        return ercode;
    }

    public String getVin() {
        return vin;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getColor() {
        return color;
    }
}
