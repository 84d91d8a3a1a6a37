/*
 * Pairs a company name and two int ids with a selection flag that is local state, not id data.
 * Because the class is Serializable, all four fields, the flag included, travel with a serialized
 * copy.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class EGradeCompanyBean implements Serializable {

    private int employer_id;
    private int personnel_id;
    private String company_name;
    //是否选中标记
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setCheck and the getter isCheck, following the boolean property
     * convention for a property called check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getEmployer_id() {
        return employer_id;
    }

    public void setEmployer_id(int employer_id) {
        this.employer_id = employer_id;
    }

    public int getPersonnel_id() {
        return personnel_id;
    }

    public void setPersonnel_id(int personnel_id) {
        this.personnel_id = personnel_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
