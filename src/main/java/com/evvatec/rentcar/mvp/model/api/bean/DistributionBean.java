/*
 * Holds three count-like values as Strings with getters and setters. They are null until set and
 * must be parsed before any arithmetic.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DistributionBean {

    private String order_num;
    private String admin_num;
    private String user_num;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getAdmin_num() {
        return admin_num;
    }

    public void setAdmin_num(String admin_num) {
        this.admin_num = admin_num;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
