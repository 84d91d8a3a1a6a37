/*
 * Holds two lists of month-value pairs, order and price, both using ValueBean with string fields.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class DataCommissonBean {

    /**
     * The two lists are independent; nothing here aligns their months or their lengths.
     */
    private List<ValueBean> order;
    private List<ValueBean> price;

    public List<ValueBean> getOrder() {
        return order;
    }

    public List<ValueBean> getPrice() {
        return price;
    }

    public static class ValueBean {

        private String value;
        private String month;

        public String getValue() {
            return value;
        }

        public String getMonth() {
            return month;
        }
    }
}
