/*
 * Describes one order in detail: a numeric pay type, a total price as text, an order time held as
 * a long, and a list of CarsBean rows, each with year, ercode and price.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class InsuranceDetailBean {

    private int pay_type;
    private String total_price;
    /**
     * Held as a long rather than an int, so a numeric time value beyond the int range still fits
     * without overflow.
     */
    private long order_time;
    private List<CarsBean> cars;

    public int getPay_type() {
        return pay_type;
    }

    public String getTotal_price() {
        return total_price;
    }

    public long getOrder_time() {
        return order_time;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    public static class CarsBean {

        private int year;
        private String ercode;
        private String price;

        public int getYear() {
            return year;
        }

        public String getErcode() {
            return ercode;
        }

        public String getPrice() {
            return price;
        }
    }
}
