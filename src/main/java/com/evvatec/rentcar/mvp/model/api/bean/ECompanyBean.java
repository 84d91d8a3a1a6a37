/*
 * Serializable id and company name pair; it has the same shape as CompanyBean but can be used with
 * Java serialization.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class ECompanyBean implements Serializable {

    private String company_name;
    private int id;

    public String getCompany_name() {
        return company_name;
    }

    public int getId() {
        return id;
    }
}
