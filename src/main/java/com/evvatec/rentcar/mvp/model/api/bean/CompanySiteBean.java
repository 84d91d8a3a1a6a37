/*
 * Holds one site's identifiers, settlement code and display texts as plain fields with getters and
 * setters and no logic. It carries three separate int identifiers: employer_id, site_id and
 * employer_job_id. Each defaults to 0 when unset, so this class alone cannot tell a 0 from a
 * missing value.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CompanySiteBean {

    private int employer_id;
    private int site_id;
    private String site_name;
    private String company_name;
    /**
     * need_num is held as text and may be null, unlike the int fields, so numeric use needs
     * parsing.
     */
    private String need_num;
    private int settlement;
    /**
     * params_format and end_time are stored exactly as given, with no parsing or format check.
     */
    private String params_format;
    private String end_time;
    private int employer_job_id;

    public int getEmployer_id() {
        return employer_id;
    }

    public void setEmployer_id(int employer_id) {
        this.employer_id = employer_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getNeed_num() {
        return need_num;
    }

    public void setNeed_num(String need_num) {
        this.need_num = need_num;
    }

    public int getSettlement() {
        return settlement;
    }

    public void setSettlement(int settlement) {
        this.settlement = settlement;
    }

    public String getParams_format() {
        return params_format;
    }

    public void setParams_format(String params_format) {
        this.params_format = params_format;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getEmployer_job_id() {
        return employer_job_id;
    }

    public void setEmployer_job_id(int employer_job_id) {
        this.employer_job_id = employer_job_id;
    }
}
