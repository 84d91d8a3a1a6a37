/*
 * Read-only order record holding identifiers, contact and time strings, a total amount kept as
 * text, and two codes.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CarOrderBean {

    private String order_no;
    private String mobile;
    private String order_time;
    private String nickname;
    private String total_price;
    /**
     * status is a String while type is an int, so an unset status reads as null but an unset type
     * reads as 0.
     */
    private String status;
    private int type;
    private int id;

    public String getOrder_no() {
        return order_no;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
