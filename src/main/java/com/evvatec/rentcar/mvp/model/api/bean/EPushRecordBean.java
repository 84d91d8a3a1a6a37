/*
 * Read-only push record combining push details, a person's basic data and a company name. status
 * is held both as an int and as text, and age is a string.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class EPushRecordBean {

    private String push_no;
    private String push_account;
    private String status_txt;
    /**
     * status and status_txt are separate fields, and nothing here checks that the text matches the
     * code.
     */
    private int status;
    private String limit_time;
    /**
     * link_status and push_id are ints that read 0 when unset.
     */
    private int link_status;
    private String realname;
    private String sex;
    private String age;
    private String company_name;
    private String push_time;
    private int push_id;

    public String getPush_no() {
        return push_no;
    }

    public String getPush_account() {
        return push_account;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public int getStatus() {
        return status;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public int getLink_status() {
        return link_status;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPush_time() {
        return push_time;
    }

    public int getPush_id() {
        return push_id;
    }
}
