/*
 * Read-only commission order line; its amount, count and time values are all strings, and order_id
 * is the only int.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CommissionOrderListBean {

    private String order_no;
    private String type_name;
    private String total_price;
    /**
     * num is a String here, unlike the int num in CarRentInfoBean, so counting code must parse it.
     */
    private String num;
    private String rent_type;
    private String order_time;
    private int order_id;

    public String getOrder_no() {
        return order_no;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getNum() {
        return num;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getOrder_id() {
        return order_id;
    }
}
