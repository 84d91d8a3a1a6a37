/*
 * Pairs a price string with an mm string, matching the two fields of DataMoneyBean.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class EOrderReportBean {

    private String price;
    private String mm;

    public String getPrice() {
        return price;
    }

    public String getMm() {
        return mm;
    }
}
