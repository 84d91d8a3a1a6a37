/*
 * Holds two string values, mm and price, through plain accessors that do no parsing, validation or
 * defaulting.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CarDataMoney {

    private String mm;
    private String price;

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
