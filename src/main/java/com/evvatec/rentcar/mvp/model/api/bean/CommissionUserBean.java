/*
 * Holds one user's commission-related details, all as Strings, with plain getters and setters and
 * no checks. Because it implements Serializable, an instance can be written with Java
 * serialization, which includes every field below. Each field is null until its setter runs.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class CommissionUserBean implements Serializable {

    /**
     * Identifiers here are Strings, so they are compared with equals, not ==, and may be null.
     */
    private String receive_uid;
    private String head;
    private String nickname;
    private String mobile;
    private String order_num;
    /**
     * amount and discount are text, so any arithmetic on them needs parsing and must cope with
     * null or non-numeric values.
     */
    private String amount;
    private String commission_coupon_id;
    private String discount;

    public String getReceive_uid() {
        return receive_uid;
    }

    public void setReceive_uid(String receive_uid) {
        this.receive_uid = receive_uid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommission_coupon_id() {
        return commission_coupon_id;
    }

    public void setCommission_coupon_id(String commission_coupon_id) {
        this.commission_coupon_id = commission_coupon_id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
