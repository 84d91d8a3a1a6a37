/*
 * Serializable record for one car entry, with identifiers, several integer status codes and
 * warning flags, and a check flag. Only isCheck has a setter; every other field is read-only here.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class CarListBean implements Serializable {

    private String ercode;
    private String code;
    private String vin;
    private String license_plate;
    private String car_type_text;
    /**
     * The int status fields below read 0 when unset, so 0 cannot be told apart from an absent
     * value. Nothing in this class gives their numbers a meaning.
     */
    private int operating_status;
    private int disposal_status;
    private String status_txt;
    private int status;
    private int car_status;
    private int c_status;
    private int is_mileage_warning;
    private int is_scope_warning;
    private int policy_status;
    private int id;
    private String color;
    private String type_name;
    private int car_type_id;
    private int order_id;
    /**
     * Defaults to false, and setCheck changes only this instance; a serialized copy keeps its own
     * flag.
     */
    private boolean isCheck;

    public String getErcode() {
        return ercode;
    }

    public String getCode() {
        return code;
    }

    public String getVin() {
        return vin;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getCar_type_text() {
        return car_type_text;
    }

    public int getOperating_status() {
        return operating_status;
    }

    public int getDisposal_status() {
        return disposal_status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public int getStatus() {
        return status;
    }

    public int getCar_status() {
        return car_status;
    }

    public int getC_status() {
        return c_status;
    }

    public int getIs_mileage_warning() {
        return is_mileage_warning;
    }

    public int getIs_scope_warning() {
        return is_scope_warning;
    }

    public int getPolicy_status() {
        return policy_status;
    }

    public int getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getType_name() {
        return type_name;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
