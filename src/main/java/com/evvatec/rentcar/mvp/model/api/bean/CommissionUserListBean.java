/*
 * Per-user commission summary; order_num is an int that reads 0 when unset, while the price and
 * head values are strings.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CommissionUserListBean {

    private String nickname;
    private int order_num;
    private String mobile;
    private String price;
    private String head;

    public String getNickname() {
        return nickname;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getHead() {
        return head;
    }
}
