/*
 * Serializable user record with contact, rate and status fields. status has a setter but
 * status_text does not, so changing status leaves status_text showing its old text.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class DistributionUserBean implements Serializable {

    private String mobile;
    /**
     * rate is a string, so any calculation with it needs parsing first.
     */
    private String rate;
    private String username;
    private int id;
    private String head;
    private String status_text;
    private int commission_order;
    private int status;

    public String getMobile() {
        return mobile;
    }

    public String getRate() {
        return rate;
    }

    public String getUsername() {
        return username;
    }

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getCommission_order() {
        return commission_order;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
