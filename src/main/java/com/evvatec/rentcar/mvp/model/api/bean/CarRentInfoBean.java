/*
 * Read-only rental record joining vehicle identifiers with order details. The amounts money and
 * rent_money are strings, while num and order_id are ints that read as 0 when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CarRentInfoBean {

    private String ercode;
    private String hardware_code;
    private String vin;
    private String color;
    private String order_no;
    private String mobile;
    private String order_time;
    private String money;
    /**
     * rent_type is a plain string; nothing in this class checks it against num or the amounts.
     */
    private String rent_type;
    private int num;
    private String rent_money;
    /**
     * The order is carried twice, as the String order_no and as the int order_id.
     */
    private int order_id;

    public String getErcode() {
        return ercode;
    }

    public String getHardware_code() {
        return hardware_code;
    }

    public String getVin() {
        return vin;
    }

    public String getColor() {
        return color;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getMoney() {
        return money;
    }

    public String getRent_type() {
        return rent_type;
    }

    public int getNum() {
        return num;
    }

    public String getRent_money() {
        return rent_money;
    }

    public int getOrder_id() {
        return order_id;
    }
}
