/*
 * Describes one renewal record with begin and end times, an id, an int policy year, and policy,
 * policy_money and status strings, all stored and returned unchanged by their getters and setters.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the field set alters the computed id and
 * breaks reading of older serialized copies.
 */
public class RenewRecordBean implements Serializable {
    private String begin_time;
    private String end_time;
    private int id;
    private int policy_year;
    private String policy;
    private String add_time;
    private String policy_money;

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPolicy_year() {
        return policy_year;
    }

    public void setPolicy_year(int policy_year) {
        this.policy_year = policy_year;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPolicy_money() {
        return policy_money;
    }

    public void setPolicy_money(String policy_money) {
        this.policy_money = policy_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status is a String in this bean, not an int code as in OrderInfoBean, and it is declared
     * after its accessors with no effect on behaviour.
     */
    private String status;
}
