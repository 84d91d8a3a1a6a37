/*
 * Holds one person record as read-only values plus one mutable selection flag. Every field except
 * isChecked has only a getter, so those values can only be filled reflectively or left at their
 * defaults. Implementing Serializable lets the object pass through Java serialization. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field changes that derived value.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class HumanPersonBean implements Serializable {

    private String realname;
    private String id_card;
    private String mobile;
    private int stay;
    private int has_rent;
    private int job_type;
    private String remark;
    private int id;
    private String sex;
    private int age;
    private String user_num;
    private String status_txt;
    private String add_time;
    private String company_name;
    private int in_jobs;
    private String site_name;
    private int push_id;
    /**
     * Local selection state, changed only through setChecked. As a boolean it starts false, so a
     * new object reads as unchecked until setChecked(true) is called.
     */
    private boolean isChecked;

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStay() {
        return stay;
    }

    public int getHas_rent() {
        return has_rent;
    }

    public int getJob_type() {
        return job_type;
    }

    public String getRemark() {
        return remark;
    }

    public int getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getUser_num() {
        return user_num;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getIn_jobs() {
        return in_jobs;
    }

    public String getSite_name() {
        return site_name;
    }

    public int getPush_id() {
        return push_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
