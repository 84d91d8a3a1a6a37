/*
 * Carries one person's identity and contact details, including the id_card strings, a backup
 * contact and a mobile number. Each sits behind a plain getter and setter that store and return
 * the value exactly as given, with no validation, formatting or masking.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class OrderUserInfoBean {
    private String standby_link_man;
    private String standby_link_phone;
    private String realname;
    private String id_card;

    /**
     * id_card_z and id_card_b are Strings separate from id_card and are null until set.
     */
    private String id_card_z;
    private String id_card_b;
    /**
     * An int flag that reads 0 on a fresh instance; unlike the code fields in OrderInfoBean, it
     * has no companion text field.
     */
    private int is_audit;
    private String mobile;

    public String getStandby_link_man() {
        return standby_link_man;
    }

    public void setStandby_link_man(String standby_link_man) {
        this.standby_link_man = standby_link_man;
    }

    public String getStandby_link_phone() {
        return standby_link_phone;
    }

    public void setStandby_link_phone(String standby_link_phone) {
        this.standby_link_phone = standby_link_phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_z() {
        return id_card_z;
    }

    public void setId_card_z(String id_card_z) {
        this.id_card_z = id_card_z;
    }

    public String getId_card_b() {
        return id_card_b;
    }

    public void setId_card_b(String id_card_b) {
        this.id_card_b = id_card_b;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
