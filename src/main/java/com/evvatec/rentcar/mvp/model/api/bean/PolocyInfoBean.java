/*
 * Summarizes one payment with total price, pay type and pay time as text, plus a list of ListBean
 * lines.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class PolocyInfoBean {

    private String total_price;
    private String pay_type;
    private String pay_time;
    private List<ListBean> list;

    public String getTotal_price() {
        return total_price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line of the list: num as an int count, and price and ercode as text. No line total such
     * as num times price is computed here.
     */
    public static class ListBean {

        private int num;
        private String price;
        private String ercode;

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getErcode() {
            return ercode;
        }
    }
}
