/*
 * Holds one employer's summary counts and visibility flag as plain fields with getters and setters
 * and no validation. The count fields are ints that read 0 until set, while need_num is a String,
 * so the counts cannot be treated uniformly without parsing.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CompanySettlementBean {

    private int employer_id;
    private int employer_no;
    private String company_name;
    private int pushing;
    private int report_total;
    private int job_total;
    /**
     * need_num is text while the other counts are ints, so comparing or summing it with them
     * requires parsing, and it may be null.
     */
    private String need_num;
    /**
     * is_hidden is an int code stored alongside is_hidden_txt. The two are set independently and
     * nothing here keeps them in step, so a caller changing one must update the other itself.
     */
    private int is_hidden;
    private String is_hidden_txt;

    public int getEmployer_id() {
        return employer_id;
    }

    public void setEmployer_id(int employer_id) {
        this.employer_id = employer_id;
    }

    public int getEmployer_no() {
        return employer_no;
    }

    public void setEmployer_no(int employer_no) {
        this.employer_no = employer_no;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getPushing() {
        return pushing;
    }

    public void setPushing(int pushing) {
        this.pushing = pushing;
    }

    public int getReport_total() {
        return report_total;
    }

    public void setReport_total(int report_total) {
        this.report_total = report_total;
    }

    public int getJob_total() {
        return job_total;
    }

    public void setJob_total(int job_total) {
        this.job_total = job_total;
    }

    public String getNeed_num() {
        return need_num;
    }

    public void setNeed_num(String need_num) {
        this.need_num = need_num;
    }

    public int getIs_hidden() {
        return is_hidden;
    }

    public void setIs_hidden(int is_hidden) {
        this.is_hidden = is_hidden;
    }

    public String getIs_hidden_txt() {
        return is_hidden_txt;
    }

    public void setIs_hidden_txt(String is_hidden_txt) {
        this.is_hidden_txt = is_hidden_txt;
    }
}
