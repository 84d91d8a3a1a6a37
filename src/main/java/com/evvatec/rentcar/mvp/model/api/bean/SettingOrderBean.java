/*
 * Mutable holder for id, conditions, order and price, each with a getter and a setter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class SettingOrderBean {

    private int id;
    /**
     * Starts as an empty string rather than null, so getConditions never returns null unless
     * setConditions(null) is called. order and price, by contrast, start null.
     */
    private String conditions = "";
    private String order;
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
