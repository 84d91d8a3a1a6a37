/*
 * Holds the detail of one push record. It carries ids and an int status, a person's identity
 * fields, the company and site, a series of step names with their times, and remarks and a
 * settlement text. Every field is private and reached through a getter and setter that store and
 * return values unchanged. No method orders the steps, checks that a time matches its name, or
 * derives one field from another. The stay field is declared after its own accessors, which Java
 * permits with no effect on behaviour.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class PushRecordDetailBean {
    private int push_id;
    private int push_no;
    /**
     * status is an int code, while talent_status further down is a String; this class treats them
     * as unrelated and derives neither from the other.
     */
    private int status;


    private String realname;
    /**
     * age is an int and reads 0 when unset, which a caller cannot tell apart from a real value of
     * 0.
     */
    private int age;
    private String sex;
    private String mobile;

    private String created_at;
    /**
     * The field and its accessors share the spelling comapny_name, so getComapny_name and
     * setComapny_name must be renamed together with it.
     */
    private String comapny_name;
    private String site_name;
    /**
     * confirm, link, report and in_job each have a name String and a time String, set
     * independently; nothing here requires a name to have a time or the times to be in order.
     */
    private String confirm_name;
    private String confirm_time;
    private String link_name;
    private String link_time;
    private String report_name;
    private String report_time;
    private String in_job_name;
    private String in_job_time;
    private int talent_id;
    private String talent_status;

    /**
     * Returned exactly as stored, with no masking.
     */
    private String id_card;

    private String job_type;
    /**
     * has_rent is a String, not a boolean, so callers test its text rather than a true/false
     * value.
     */
    private String has_rent;

    private String remark;

    /**
     * settlement_txt is only text; this bean has no numeric settlement field beside it.
     */
    private String settlement_txt;

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public int getPush_no() {
        return push_no;
    }

    public void setPush_no(int push_no) {
        this.push_no = push_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public String getIn_job_time() {
        return in_job_time;
    }

    public void setIn_job_time(String in_job_time) {
        this.in_job_time = in_job_time;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getStay() {
        return stay;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }

    /**
     * Declared after its accessors; its placement does not change access, and it stays null until
     * setStay runs.
     */
    private String stay;

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getHas_rent() {
        return has_rent;
    }

    public void setHas_rent(String has_rent) {
        this.has_rent = has_rent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTalent_id() {
        return talent_id;
    }

    public void setTalent_id(int talent_id) {
        this.talent_id = talent_id;
    }

    public String getSettlement_txt() {
        return settlement_txt;
    }

    public void setSettlement_txt(String settlement_txt) {
        this.settlement_txt = settlement_txt;
    }

    public String getTalent_status() {
        return talent_status;
    }

    public void setTalent_status(String talent_status) {
        this.talent_status = talent_status;
    }

    public String getComapny_name() {
        return comapny_name;
    }

    public void setComapny_name(String comapny_name) {
        this.comapny_name = comapny_name;
    }

    public String getConfirm_name() {
        return confirm_name;
    }

    public void setConfirm_name(String confirm_name) {
        this.confirm_name = confirm_name;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getIn_job_name() {
        return in_job_name;
    }

    public void setIn_job_name(String in_job_name) {
        this.in_job_name = in_job_name;
    }
}
