/*
 * Serializable, fully mutable site record; every field has a getter and a setter, so an instance
 * can be edited in place after it is built.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields changes it.
 */
public class EStationListBean implements Serializable {

    private String site_name;
    private String nickname;
    /**
     * site_id and site_manager_id are ints that read 0 until set, so 0 cannot be told apart from
     * an unassigned value.
     */
    private int site_id;
    private int site_manager_id;
    private String mobile;
    private String address;

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getSite_manager_id() {
        return site_manager_id;
    }

    public void setSite_manager_id(int site_manager_id) {
        this.site_manager_id = site_manager_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
