/*
 * Describes one shop: numeric codes for type, audit and visibility sit beside text fields for the
 * same three states, together with contact details, an address, coordinates and a list of cover
 * strings. The class is Serializable, so a whole instance can be written and read back with Java
 * object streams. Every method only stores or returns a field, and nothing ties a code to its
 * text.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and older serialized instances then no longer read back.
 */
public class ShopBean implements Serializable {

    /**
     * Five int fields share one declaration; each defaults to 0 when never set, so a 0 cannot be
     * told apart from a missing value.
     */
    private int id,company_id,shop_type,is_audit,is_hide;
    /**
     * The list is stored and returned by reference, so a caller that edits the list returned by
     * getShop_cover changes this bean; serialization succeeds only if the concrete list put here
     * is itself serializable.
     */
    private List<String> shop_cover;
    private String back_message;
    private String shop_name,shop_logo;
    private String shop_type_text; // （显示中文）门店类型
    private String shop_link_man; // 联系人
    private String shop_link_phone; // 联系电话
    private String shop_address ;  //  详细地址
    /**
     * Coordinates are doubles that default to 0.0, which is a valid point on the globe, so an
     * unset location cannot be detected from the value alone.
     */
    private  double shop_lat; // 纬度
    private double shop_lng;   // 经度
    private String is_audit_text; // 审核
    private String is_hide_text;
    private int is_contract;

    public int getIs_contract() {
        return is_contract;
    }

    public void setIs_contract(int is_contract) {
        this.is_contract = is_contract;
    }


    public void setShop_link_phone(String shop_link_phone) {
        this.shop_link_phone = shop_link_phone;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setShop_cover(List<String> shop_cover) {
        this.shop_cover = shop_cover;
    }

    public void setShop_lat(double shop_lat) {
        this.shop_lat = shop_lat;
    }

    public void setIs_hide_text(String is_hide_text) {
        this.is_hide_text = is_hide_text;
    }

    public void setBack_message(String back_message) {
        this.back_message = back_message;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_lng(double shop_lng) {
        this.shop_lng = shop_lng;
    }

    public void setIs_audit_text(String is_audit_text) {
        this.is_audit_text = is_audit_text;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setShop_type_text(String shop_type_text) {
        this.shop_type_text = shop_type_text;
    }

    public void setShop_link_man(String shop_link_man) {
        this.shop_link_man = shop_link_man;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_link_phone() {
        return shop_link_phone;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public int getCompany_id() {
        return company_id;
    }

    public List<String> getShop_cover() {
        return shop_cover;
    }

    public double getShop_lat() {
        return shop_lat;
    }

    public String getIs_hide_text() {
        return is_hide_text;
    }

    public String getBack_message() {
        return back_message;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public double getShop_lng() {
        return shop_lng;
    }

    public String getIs_audit_text() {
        return is_audit_text;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_type_text() {
        return shop_type_text;
    }

    public String getShop_link_man() {
        return shop_link_man;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public int getShop_type() {
        return shop_type;
    }

    public int getId() {
        return id;
    }
}
