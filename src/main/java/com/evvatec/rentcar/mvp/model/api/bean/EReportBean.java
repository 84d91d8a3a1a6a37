/*
 * Pairs an action string with an int pv, both stored and returned unchanged; pv is 0 and action is
 * null until set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class EReportBean {

    private String action;
    private int pv;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }
}
