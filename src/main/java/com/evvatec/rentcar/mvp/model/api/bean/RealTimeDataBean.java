/*
 * Carries one snapshot of summary figures: the day_ and m_ prefixed values plus rate, commission,
 * warning, limits and travel values. Every one is kept as a String and passed through plain
 * getters and setters with no computation.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class's structure. Adding, removing or retyping a field changes that id, and previously
 * serialized instances then fail to deserialize with InvalidClassException.
 */
public class RealTimeDataBean implements Serializable {

    /**
     * Even counts and rates are Strings here, so any sum or comparison must parse them first. A
     * null value, the state of an unset field, makes Double.parseDouble throw
     * NullPointerException.
     */
    private String day_order;
    private String day_renewal;
    private String day_order_price;
    private String day_renewal_price;
    private String day_overdue;
    private String day_rent;
    private String m_order_end;
    private String m_order_price;
    private String m_rent_rate;

    public String getDay_order() {
        return day_order;
    }

    public void setDay_order(String day_order) {
        this.day_order = day_order;
    }

    public String getDay_renewal() {
        return day_renewal;
    }

    public void setDay_renewal(String day_renewal) {
        this.day_renewal = day_renewal;
    }

    public String getDay_order_price() {
        return day_order_price;
    }

    public void setDay_order_price(String day_order_price) {
        this.day_order_price = day_order_price;
    }

    public String getDay_renewal_price() {
        return day_renewal_price;
    }

    public void setDay_renewal_price(String day_renewal_price) {
        this.day_renewal_price = day_renewal_price;
    }

    public String getDay_overdue() {
        return day_overdue;
    }

    public void setDay_overdue(String day_overdue) {
        this.day_overdue = day_overdue;
    }

    public String getDay_rent() {
        return day_rent;
    }

    public void setDay_rent(String day_rent) {
        this.day_rent = day_rent;
    }

    public String getM_order_end() {
        return m_order_end;
    }

    public void setM_order_end(String m_order_end) {
        this.m_order_end = m_order_end;
    }

    public String getM_order_price() {
        return m_order_price;
    }

    public void setM_order_price(String m_order_price) {
        this.m_order_price = m_order_price;
    }

    public String getM_rent_rate() {
        return m_rent_rate;
    }

    public void setM_rent_rate(String m_rent_rate) {
        this.m_rent_rate = m_rent_rate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCommission_admin() {
        return commission_admin;
    }

    public void setCommission_admin(String commission_admin) {
        this.commission_admin = commission_admin;
    }

    public String getCommission_user() {
        return commission_user;
    }

    public void setCommission_user(String commission_user) {
        this.commission_user = commission_user;
    }

    public String getCommission_order() {
        return commission_order;
    }

    public void setCommission_order(String commission_order) {
        this.commission_order = commission_order;
    }

    public String getWaring() {
        return waring;
    }

    public void setWaring(String waring) {
        this.waring = waring;
    }


    /**
     * These fields are declared after the accessors that use them; Java resolves fields across the
     * whole class body, so the order has no effect.
     */
    private String rate;
    private String commission_admin;
    private String commission_user;
    private String commission_order;
    /**
     * The field is spelled waring, and getWaring and setWaring share that spelling, so a rename
     * has to cover all three.
     */
    private String waring;
    private String limits;
    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public String getTravel() {
        return travel;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    private String travel;
}
