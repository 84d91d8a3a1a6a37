/*
 * Holds a company name and thirteen figures for a summary view, read and written through plain
 * accessors with no computation. Only confirm is a String. The other twelve figures are ints that
 * read 0 until set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class HIndexBean {

    private String company_name;
    private int day_job;
    private int push;
    /**
     * confirm is text while its neighbours are ints, so code that sums or compares it with link or
     * report must parse it first. It is null when unset.
     */
    private String confirm;
    private int link;
    private int report;
    private int wait_job;
    private int in_job;
    /**
     * The day_ fields stand alone. Nothing in this class ties day_confirmed to confirm, or
     * day_in_job to in_job.
     */
    private int day_add;
    private int day_pushed;
    private int day_confirmed;
    private int day_linked;
    private int day_reported;
    private int day_in_job;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getDay_job() {
        return day_job;
    }

    public void setDay_job(int day_job) {
        this.day_job = day_job;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    /**
     * Returns the String exactly as stored, so an unset value comes back null rather than as a
     * zero.
     */
    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public int getLink() {
        return link;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getWait_job() {
        return wait_job;
    }

    public void setWait_job(int wait_job) {
        this.wait_job = wait_job;
    }

    public int getIn_job() {
        return in_job;
    }

    public void setIn_job(int in_job) {
        this.in_job = in_job;
    }

    public int getDay_add() {
        return day_add;
    }

    public void setDay_add(int day_add) {
        this.day_add = day_add;
    }

    public int getDay_pushed() {
        return day_pushed;
    }

    public void setDay_pushed(int day_pushed) {
        this.day_pushed = day_pushed;
    }

    public int getDay_confirmed() {
        return day_confirmed;
    }

    public void setDay_confirmed(int day_confirmed) {
        this.day_confirmed = day_confirmed;
    }

    public int getDay_linked() {
        return day_linked;
    }

    public void setDay_linked(int day_linked) {
        this.day_linked = day_linked;
    }

    public int getDay_reported() {
        return day_reported;
    }

    public void setDay_reported(int day_reported) {
        this.day_reported = day_reported;
    }

    public int getDay_in_job() {
        return day_in_job;
    }

    public void setDay_in_job(int day_in_job) {
        this.day_in_job = day_in_job;
    }
}
