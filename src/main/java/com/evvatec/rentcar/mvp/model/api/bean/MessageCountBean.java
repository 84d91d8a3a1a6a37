/*
 * Keeps three independent int counts with plain getters and setters. Each starts at 0, so an unset
 * count and a real zero look the same, and nothing here totals the three.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class MessageCountBean {

    private int business;//业务
    private int personnel;//人员
    private int employer;//委托

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public int getPersonnel() {
        return personnel;
    }

    public void setPersonnel(int personnel) {
        this.personnel = personnel;
    }

    public int getEmployer() {
        return employer;
    }

    public void setEmployer(int employer) {
        this.employer = employer;
    }
}
