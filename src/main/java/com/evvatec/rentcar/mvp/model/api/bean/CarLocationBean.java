/*
 * Holds one car's location and state as a Serializable bean. It stores code and ercode strings;
 * warning, yq, online and status int codes with their own online display text; the car id; and a
 * position as lng and lat strings. Each accessor only stores or returns its field, so an unset int
 * reads as 0 and an unset string as null. The fields carry no serialization annotations, so a
 * name-based mapper binds them by these exact names.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived one and stops older
 * serialized copies from reading back.
 */
public class CarLocationBean implements Serializable{

    private String code;
    private String ercode;
    /**
     * warning_status, is_mileage_warning and is_scope_warning are stored independently, and none
     * is computed from the others.
     */
    private int warning_status;
    private int yq_status;
    /**
     * online is the int code and online_text a separate display string. Setting one leaves the
     * other as it was.
     */
    private int online;
    private String online_text;
    private int car_id;
    private int status;
    /**
     * lng and lat are strings, so callers parse them and handle null when no position arrived.
     */
    private String lng;
    private String lat;
    /**
     * c_status is independent of status below, and each defaults to 0 when unset.
     */
    private int c_status;
    private int is_mileage_warning;
    private int is_scope_warning;

    public int getC_status() {
        return c_status;
    }

    public void setC_status(int c_status) {
        this.c_status = c_status;
    }

    public String getOnline_text() {
        return online_text;
    }

    public void setOnline_text(String online_text) {
        this.online_text = online_text;
    }

    public int getIs_mileage_warning() {
        return is_mileage_warning;
    }

    public void setIs_mileage_warning(int is_mileage_warning) {
        this.is_mileage_warning = is_mileage_warning;
    }

    public int getIs_scope_warning() {
        return is_scope_warning;
    }

    public void setIs_scope_warning(int is_scope_warning) {
        this.is_scope_warning = is_scope_warning;
    }

    public void setYq_status(int yq_status) {
        this.yq_status = yq_status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setErcode(String ercode) {
        this.ercode = ercode;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setWarning_status(int warning_status) {
        this.warning_status = warning_status;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getYq_status() {
        return yq_status;
    }

    public String getCode() {
        return code;
    }

    public String getLng() {
        return lng;
    }

    public String getErcode() {
        return ercode;
    }

    public int getOnline() {
        return online;
    }

    public int getWarning_status() {
        return warning_status;
    }

    public int getCar_id() {
        return car_id;
    }

    public String getLat() {
        return lat;
    }

    public int getStatus() {
        return status;
    }
}
