/*
 * Read-only id and company name; id reads 0 when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CompanyBean {
    private int id;
    private String company_name;

    public int getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
