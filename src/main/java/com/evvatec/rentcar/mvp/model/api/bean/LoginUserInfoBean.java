/*
 * Keeps the values tied to a login, such as token, mobile, shop name and policy_money. mobile and
 * shop_name can be replaced through setters, while token, is_audit and policy_money are read-only.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class LoginUserInfoBean {

    /**
     * commission has a setter but no getter, so no method in this class reads it back.
     */
    private int commission;
    private int is_audit;
    private String token;
    private String mobile;
    private String shop_name;
    private String policy_money;

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPolicy_money() {
        return policy_money;
    }
}
