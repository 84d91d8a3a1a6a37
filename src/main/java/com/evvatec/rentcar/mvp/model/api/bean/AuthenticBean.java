/*
 * Carries a shop's authentication data: name, logo, address, contact, id card fields, license and
 * cover image lists, a rejection message and coordinates. It has plain getters and setters and
 * does no validation, so strings and lists stay null until set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class AuthenticBean {
    /**
     * back_message : 未通过驳回原因
     */

    private String shop_address;
    private String back_message;
    private String shop_name;
    private String shop_logo;
    private String shop_link_man;
    private String shop_link_phone;
    /**
     * id_card, id_card_z and id_card_b are three separate strings; the bean neither links nor
     * checks them.
     */
    private String id_card;
    private String city_area;
    private String id_card_z;
    private String id_card_b;
    /**
     * licenses and shop_cover are held by reference, so the getters return the same list, and
     * changing that list changes this bean.
     */
    private List<String> licenses;
    private List<String> shop_cover;
    /**
     * lat and lng are primitive doubles, so an unset coordinate reads 0.0 and cannot be told apart
     * from a real zero.
     */
    private double lat;//纬度
    private double lng;//经度

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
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

    public String getBack_message() {
        return back_message;
    }

    public void setBack_message(String back_message) {
        this.back_message = back_message;
    }

    public List<String> getLicenses() {
        return licenses;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLicenses.
     */
    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
    }

    public List<String> getShop_cover() {
        return shop_cover;
    }

    public void setShop_cover(List<String> shop_cover) {
        this.shop_cover = shop_cover;
    }
}
