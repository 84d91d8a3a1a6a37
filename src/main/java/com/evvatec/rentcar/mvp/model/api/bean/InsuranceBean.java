/*
 * Wraps a list of DataBean entries. Each entry gives the payment type, total price and order time
 * as text, plus a numeric order id.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class InsuranceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pay_type;
        private String total_price;
        private String order_time;
        /**
         * order_id is an int, so it reads 0 when nothing sets it, and 0 cannot be told apart from
         * a missing id.
         */
        private int order_id;

        public String getPay_type() {
            return pay_type;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getOrder_time() {
            return order_time;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
