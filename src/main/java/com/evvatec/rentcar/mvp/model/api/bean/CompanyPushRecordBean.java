/*
 * Holds one push record's identifiers, status codes, display texts and time stamps, with a getter
 * and setter per field and no logic linking them. Status values come as pairs of an int code and a
 * text, such as status with status_txt and settlement with settlement_txt. Nothing here keeps the
 * two halves of a pair consistent, so a caller that changes one must update the other itself if
 * they are to match. Field declarations are interleaved with accessors, which has no effect at run
 * time. As a Serializable class, Java serialization writes every non-transient field, including
 * isChecked.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class CompanyPushRecordBean implements Serializable {

    private int talent_id;
    private int push_no;
    private String site_name;
    private String company_name;
    private String realname;
    private int status;
    private String status_txt;
    /**
     * The time fields are raw Strings with no parsing or format check, and an unset one reads as
     * null.
     */
    private String in_job_time;
    private String push_time;
    private String confirm_time;
    private String link_time;
    private String report_time;
    private String end_job_time;
    private String params_format;
    private String end_time;
    private String settlement_txt;

    public String getPush_account() {
        return push_account;
    }

    public void setPush_account(String push_account) {
        this.push_account = push_account;
    }

    /**
     * Declared after its own accessors. Java allows fields anywhere in the class body, so this
     * position changes nothing.
     */
    private String push_account;
    private int link_status;

    public int getLink_status() {
        return link_status;
    }

    public void setLink_status(int link_status) {
        this.link_status = link_status;
    }

    public int getTalent_id() {
        return talent_id;
    }

    public void setTalent_id(int talent_id) {
        this.talent_id = talent_id;
    }

    private int appeal_status;
    /**
     * A separate int field from appeal_status, with its own accessor pair, so setting one does not
     * change the other.
     */
    private int appappeal_statuseal;
    private int settlement;
    private int id;

    public int getAppeal_status() {
        return appeal_status;
    }

    public void setAppeal_status(int appeal_status) {
        this.appeal_status = appeal_status;
    }

    public int getAppappeal_statuseal() {
        return appappeal_statuseal;
    }

    public void setAppappeal_statuseal(int appappeal_statuseal) {
        this.appappeal_statuseal = appappeal_statuseal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPush_no() {
        return push_no;
    }

    public void setPush_no(int push_no) {
        this.push_no = push_no;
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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getIn_job_time() {
        return in_job_time;
    }

    public void setIn_job_time(String in_job_time) {
        this.in_job_time = in_job_time;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getLink_time() {
        return link_time;
    }

    public void setLink_time(String link_time) {
        this.link_time = link_time;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getEnd_job_time() {
        return end_job_time;
    }

    public void setEnd_job_time(String end_job_time) {
        this.end_job_time = end_job_time;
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

    public String getSettlement_txt() {
        return settlement_txt;
    }

    public void setSettlement_txt(String settlement_txt) {
        this.settlement_txt = settlement_txt;
    }

    /**
     * Unlike the other fields, this flag has no private modifier. Classes in the same package can
     * read or write it directly, bypassing setChecked, and it starts as false.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
