/*
 * Stores one set of summary figures plus a company name, mostly as ints, with plain getters and
 * setters and no logic. Two figures, num and in_job, are Strings while the rest are ints, so
 * callers read them differently. The ints come back as 0 when never set, the Strings as null.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class EIndexBean {

    private int wait_push;
    /**
     * num is text, unlike the int counts around it, so parse it before doing arithmetic with them.
     */
    private String num;
    private int confirm;
    private int links;
    private int report;
    private int wait_in_job;
    /**
     * in_job is a String while the similar day_in_job below is an int, so the two cannot be
     * compared without first converting in_job.
     */
    private String in_job;
    private int publish;
    /**
     * The day_ fields are independent values. None is summed into or derived from the totals
     * above; for example, setting day_confirm does not change confirm.
     */
    private int day_confirm;
    private int day_links;
    private int day_report;
    private int day_in_job;
    private int day_out_job;
    private String company_name;

    public int getWait_push() {
        return wait_push;
    }

    public void setWait_push(int wait_push) {
        this.wait_push = wait_push;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getLinks() {
        return links;
    }

    public void setLinks(int links) {
        this.links = links;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getWait_in_job() {
        return wait_in_job;
    }

    public void setWait_in_job(int wait_in_job) {
        this.wait_in_job = wait_in_job;
    }

    public String getIn_job() {
        return in_job;
    }

    public void setIn_job(String in_job) {
        this.in_job = in_job;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public int getDay_confirm() {
        return day_confirm;
    }

    public void setDay_confirm(int day_confirm) {
        this.day_confirm = day_confirm;
    }

    public int getDay_links() {
        return day_links;
    }

    public void setDay_links(int day_links) {
        this.day_links = day_links;
    }

    public int getDay_report() {
        return day_report;
    }

    public void setDay_report(int day_report) {
        this.day_report = day_report;
    }

    public int getDay_in_job() {
        return day_in_job;
    }

    public void setDay_in_job(int day_in_job) {
        this.day_in_job = day_in_job;
    }

    public int getDay_out_job() {
        return day_out_job;
    }

    public void setDay_out_job(int day_out_job) {
        this.day_out_job = day_out_job;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
