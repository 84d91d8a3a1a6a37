/*
 * Flat record for one order as shown in a list: identifiers, times, status texts and numeric
 * status codes, all read-only through getters. Prices come in two forms: total_price as text, and
 * bj_price, cs_price and wy_price as boxed Double values.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class OrderListBean {

    private String order_no;
    /**
     * total_price is text, so any arithmetic on it needs parsing first, unlike the Double prices
     * further down.
     */
    private String total_price;
    private String type_name;
    private String user_mobile;
    private String order_time;
    private String pay_time;
    private String pay_type_text_he;
    private String ercode;
    private String end_time;
    private String rent_contract_status_text;
    private String flow_status_text;
    private String wy_time;
    /**
     * The int fields read 0 when nothing sets them, so a 0 status or id cannot be told apart from
     * an absent value.
     */
    private int status;
    private int is_normal;
    private int order_type;
    private int id;
    private int wait_audit;
    private int rent_contract_status;
    /**
     * A boxed Double stays null when unset. Auto-unboxing such a value, for example double p =
     * getBj_price(), then throws NullPointerException, so callers check for null first.
     */
    private Double bj_price;
    private Double cs_price;
    private Double wy_price;
    private int h_car_type_id;

    public String getOrder_no() {
        return order_no;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type_text_he() {
        return pay_type_text_he;
    }

    public String getErcode() {
        return ercode;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRent_contract_status_text() {
        return rent_contract_status_text;
    }

    public String getFlow_status_text() {
        return flow_status_text;
    }

    public String getWy_time() {
        return wy_time;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_normal() {
        return is_normal;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getId() {
        return id;
    }

    public int getWait_audit() {
        return wait_audit;
    }

    public int getRent_contract_status() {
        return rent_contract_status;
    }

    public Double getBj_price() {
        return bj_price;
    }

    public Double getCs_price() {
        return cs_price;
    }

    public Double getWy_price() {
        return wy_price;
    }

    public int getH_car_type_id() {
        return h_car_type_id;
    }
}
