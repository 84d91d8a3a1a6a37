/*
 * Carries one settlement record as plain strings plus one int, with a getter and a setter per
 * field and no logic, so every value reaches its reader exactly as it was set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

/**
 * There are no mapping annotations, so a serializer that matches by name reads and writes each
 * field under its Java name as written, such as push_no or site_name; renaming a field renames its
 * key.
 */
public class SettlementRecordBean {
    /**
     * Price stays a String: nothing here parses, rounds or formats it, so any arithmetic needs the
     * caller to convert it first.
     */
    private String price;
    private int push_no;
    private String employer_name; /* 雇主名称*/
    private String site_name; /* 工地名称*/
    private String realname; /*申请人 用工人*/
    private String push_time; /*申请时间 用工时间*/
    private String settlement; /*结算时间*/
    /**
     * Holds preformatted text like the sample in its comment, not numbers; nothing here splits or
     * sums the parts.
     */
    private String params_format; /*14+12小时*/
    private String settlement_txt; /*已结算*/

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPush_no() {
        return push_no;
    }

    public void setPush_no(int push_no) {
        this.push_no = push_no;
    }

    public String getEmployer_name() {
        return employer_name;
    }

    public void setEmployer_name(String employer_name) {
        this.employer_name = employer_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getParams_format() {
        return params_format;
    }

    public void setParams_format(String params_format) {
        this.params_format = params_format;
    }

    public String getSettlement_txt() {
        return settlement_txt;
    }

    public void setSettlement_txt(String settlement_txt) {
        this.settlement_txt = settlement_txt;
    }
}
