/*
 * A nickname paired with a price string; both are null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DataUserBean {

    private String nickname;
    private String price;

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }
}
