/*
 * Holds one entry of ids, counts, a settlement code and three text fields for a company and site.
 * Each value is stored and returned unchanged by its getter and setter, with no checks.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class PushCompanyBean {

    private int employer_job_id;
    private int num;
    /**
     * settlement is an int code here, whereas PushRecordDetailBean carries settlement_txt as a
     * String; neither bean converts between the two.
     */
    private int settlement;
    private int push_num;
    /**
     * params_format is an opaque String that this class neither parses nor builds.
     */
    private String params_format;
    private String company_name;
    private String site_name;

    public int getEmployer_job_id() {
        return employer_job_id;
    }

    public void setEmployer_job_id(int employer_job_id) {
        this.employer_job_id = employer_job_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSettlement() {
        return settlement;
    }

    public void setSettlement(int settlement) {
        this.settlement = settlement;
    }

    public int getPush_num() {
        return push_num;
    }

    public void setPush_num(int push_num) {
        this.push_num = push_num;
    }

    public String getParams_format() {
        return params_format;
    }

    public void setParams_format(String params_format) {
        this.params_format = params_format;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }
}
