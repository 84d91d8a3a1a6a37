/*
 * Read-only holder for a push time, a company name and a status text. With no setters, each value
 * stays null unless filled reflectively.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class HumanPersonPushBean {

    private String push_time;
    private String company_name;
    private String status_txt;

    public String getPush_time() {
        return push_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getStatus_txt() {
        return status_txt;
    }
}
