/*
 * Wraps one list of SettingOrderBean under order_price, a field with no access modifier, so
 * same-package code can read it without the accessors.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class SettingOrderBeanList {
    List<SettingOrderBean> order_price;

    public List<SettingOrderBean> getOrder_price() {
        return order_price;
    }

    public void setOrder_price(List<SettingOrderBean> order_price) {
        this.order_price = order_price;
    }
}
