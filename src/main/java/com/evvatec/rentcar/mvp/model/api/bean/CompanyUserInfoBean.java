/*
 * Holds one shop's profile as plain fields with getters and setters: names, contact text, image
 * references, audit state and lists of strings. Because it implements Serializable, Java
 * serialization writes every field, including the lists and back_message. Fields and accessors are
 * interleaved, which has no effect at run time.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyUserInfoBean implements Serializable {

    private String shop_name;
    private String shop_link_man;
    private String id_card_z;
    private String id_card_b;
    private String shop_logo;

    public String getShop_link_phone() {
        return shop_link_phone;
    }

    public void setShop_link_phone(String shop_link_phone) {
        this.shop_link_phone = shop_link_phone;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    private String shop_link_phone;
    private String shop_address;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * casting. Since the class is Serializable, whatever is stored here must itself be
     * serializable for the bean to serialize.
     */
    private Object back_message;
    /**
     * An int code stored unchanged with no range check, reading 0 until set.
     */
    private int is_audit;
    private List<String> licenses;
    private List<String> shop_cover;
    /**
     * Returns the stored list itself, not a copy, or null if no list was set. getLicenses behaves
     * the same way.
     */
    public List<String> getShop_cover() {
        return shop_cover;
    }

    /**
     * Keeps the caller's list object, so later changes to that list are visible through the bean.
     */
    public void setShop_cover(List<String> shop_cover) {
        this.shop_cover = shop_cover;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_link_man() {
        return shop_link_man;
    }

    public void setShop_link_man(String shop_link_man) {
        this.shop_link_man = shop_link_man;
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

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public Object getBack_message() {
        return back_message;
    }

    public void setBack_message(Object back_message) {
        this.back_message = back_message;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public List<String> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
    }
}
