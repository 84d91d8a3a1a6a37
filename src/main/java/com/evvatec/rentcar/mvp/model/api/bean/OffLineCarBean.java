/*
 * Describes one listed car by ercode, hardware, hardware_id, rent state, status and user mobile,
 * all read-only strings.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class OffLineCarBean {

    private String ercode;
    private String hardware;
    /**
     * is_rent and status are held as strings, not numbers, so any check against them must compare
     * strings; a missing value is null, not 0.
     */
    private String is_rent;
    private String status;
    private String hardware_id;
    private String user_mobile;

    public String getErcode() {
        return ercode;
    }

    public String getHardware() {
        return hardware;
    }

    public String getIs_rent() {
        return is_rent;
    }

    public String getStatus() {
        return status;
    }

    public String getHardware_id() {
        return hardware_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }
}
