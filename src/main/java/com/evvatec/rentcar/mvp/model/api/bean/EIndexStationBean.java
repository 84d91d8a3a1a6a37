/*
 * Describes one site entry: an id, a num value, open and close times as text, a site name and
 * seven int counters, all with plain accessors. It implements Serializable, and every field is a
 * primitive or a String, so an instance can be serialized whole.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class EIndexStationBean implements Serializable {

    private int id;
    private int num;
    /**
     * Times are kept as Strings with no parsing or format check. Ordering or comparing add_time
     * and close_time therefore needs conversion by the caller.
     */
    private String add_time;
    private String close_time;
    private String site_name;
    /**
     * The _ct counters default to 0. No relation between them is enforced here; for example,
     * nothing stops confirm_ct from exceeding receive_ct.
     */
    private int receive_ct;
    private int confirm_ct;
    private int link_ct;
    private int report_ct;
    private int injob_ct;
    private int job_ct;
    private int outjob_ct;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public int getReceive_ct() {
        return receive_ct;
    }

    public void setReceive_ct(int receive_ct) {
        this.receive_ct = receive_ct;
    }

    public int getConfirm_ct() {
        return confirm_ct;
    }

    public void setConfirm_ct(int confirm_ct) {
        this.confirm_ct = confirm_ct;
    }

    public int getLink_ct() {
        return link_ct;
    }

    public void setLink_ct(int link_ct) {
        this.link_ct = link_ct;
    }

    public int getReport_ct() {
        return report_ct;
    }

    public void setReport_ct(int report_ct) {
        this.report_ct = report_ct;
    }

    public int getInjob_ct() {
        return injob_ct;
    }

    public void setInjob_ct(int injob_ct) {
        this.injob_ct = injob_ct;
    }

    public int getJob_ct() {
        return job_ct;
    }

    public void setJob_ct(int job_ct) {
        this.job_ct = job_ct;
    }

    public int getOutjob_ct() {
        return outjob_ct;
    }

    public void setOutjob_ct(int outjob_ct) {
        this.outjob_ct = outjob_ct;
    }
}
