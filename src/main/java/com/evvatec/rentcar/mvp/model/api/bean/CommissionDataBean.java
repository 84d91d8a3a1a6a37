/*
 * Carries one set of commission totals, with a getter and setter per field and no logic. order_num
 * is text, while the other counts are ints that read as 0 until set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CommissionDataBean {

    /**
     * As a String, order_num may be null or non-numeric, unlike the int counts beside it, so it
     * needs parsing before any arithmetic.
     */
    private String order_num;
    private int commission_num;
    private int user_num;
    private int commission;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getCommission_num() {
        return commission_num;
    }

    public void setCommission_num(int commission_num) {
        this.commission_num = commission_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }
}
