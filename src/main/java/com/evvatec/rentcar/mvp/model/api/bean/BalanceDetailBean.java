/*
 * Detail of one balance entry as returned by moneyInfo; money is kept as a string, and order_id
 * comes back as an int even though the request takes it as text.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class BalanceDetailBean {

    private String money;
    private String plain;
    private String order_no;
    private int type;
    private int order_id;

    public String getMoney() {
        return money;
    }

    public String getPlain() {
        return plain;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getType() {
        return type;
    }

    public int getOrder_id() {
        return order_id;
    }
}
