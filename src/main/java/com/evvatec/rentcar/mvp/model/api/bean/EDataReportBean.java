/*
 * Carries one set of report figures as eighteen String fields: stage counts, waiting counts, and
 * rate or earnings figures, each with a plain getter and setter. Nothing is derived here. No rate
 * is ever computed from the counts in this class; each is stored only as whatever text was set,
 * and any field never set reads back as null.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class EDataReportBean {

    /**
     * Counts are held as text, so a caller that needs to add or compare them must parse each one
     * first.
     */
    private String confirmed;            //已入职
    private String linked;               //已面试
    private String reported;             //已报道
    private String injobed;              //在职
    private String outjobed;             //离职
    private String settlemented;         //已结算
    /**
     * The wait_ fields are stored apart from the completed counts above, and nothing keeps them
     * consistent. For example, wait_confirm is not recomputed when confirmed changes.
     */
    private String wait_confirm;         //待入职
    private String wait_link;            //待面试
    private String wait_report;          //待报道
    private String wait_injob;           //待在职
    /**
     * outjob_count and outjobed are two separate fields with their own accessors, so setting one
     * leaves the other unchanged.
     */
    private String outjob_count;         //离职
    /**
     * The rate_ fields store the value exactly as given, with no scale, rounding or percent sign
     * applied in this class.
     */
    private String rate_report;          //报道
    private String rate_injob;           //在职转换率
    private String rate_jobing;          //在职率
    private String rate_settlement;      //结算率
    private String rate_avgday;          //日均
    private String rate_total;           //总收益
    private String rate_avg;             //平均

    /**
     * Each accessor below reads or writes exactly one field, with no validation, trimming or null
     * check.
     */
    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public String getLinked() {
        return linked;
    }

    public void setLinked(String linked) {
        this.linked = linked;
    }

    public String getReported() {
        return reported;
    }

    public void setReported(String reported) {
        this.reported = reported;
    }

    public String getInjobed() {
        return injobed;
    }

    public void setInjobed(String injobed) {
        this.injobed = injobed;
    }

    public String getOutjobed() {
        return outjobed;
    }

    public void setOutjobed(String outjobed) {
        this.outjobed = outjobed;
    }

    public String getSettlemented() {
        return settlemented;
    }

    public void setSettlemented(String settlemented) {
        this.settlemented = settlemented;
    }

    public String getWait_confirm() {
        return wait_confirm;
    }

    public void setWait_confirm(String wait_confirm) {
        this.wait_confirm = wait_confirm;
    }

    public String getWait_link() {
        return wait_link;
    }

    public void setWait_link(String wait_link) {
        this.wait_link = wait_link;
    }

    public String getWait_report() {
        return wait_report;
    }

    public void setWait_report(String wait_report) {
        this.wait_report = wait_report;
    }

    public String getWait_injob() {
        return wait_injob;
    }

    public void setWait_injob(String wait_injob) {
        this.wait_injob = wait_injob;
    }

    public String getOutjob_count() {
        return outjob_count;
    }

    public void setOutjob_count(String outjob_count) {
        this.outjob_count = outjob_count;
    }

    public String getRate_report() {
        return rate_report;
    }

    public void setRate_report(String rate_report) {
        this.rate_report = rate_report;
    }

    public String getRate_injob() {
        return rate_injob;
    }

    public void setRate_injob(String rate_injob) {
        this.rate_injob = rate_injob;
    }

    public String getRate_jobing() {
        return rate_jobing;
    }

    public void setRate_jobing(String rate_jobing) {
        this.rate_jobing = rate_jobing;
    }

    public String getRate_settlement() {
        return rate_settlement;
    }

    public void setRate_settlement(String rate_settlement) {
        this.rate_settlement = rate_settlement;
    }

    public String getRate_avgday() {
        return rate_avgday;
    }

    public void setRate_avgday(String rate_avgday) {
        this.rate_avgday = rate_avgday;
    }

    public String getRate_total() {
        return rate_total;
    }

    public void setRate_total(String rate_total) {
        this.rate_total = rate_total;
    }

    public String getRate_avg() {
        return rate_avg;
    }

    public void setRate_avg(String rate_avg) {
        this.rate_avg = rate_avg;
    }
}
