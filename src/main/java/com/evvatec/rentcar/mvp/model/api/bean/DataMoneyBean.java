/*
 * Pairs an mm string with a price string; both are null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DataMoneyBean {
    private String mm;
    private String price;

    public String getMm() {
        return mm;
    }

    public String getPrice() {
        return price;
    }
}
