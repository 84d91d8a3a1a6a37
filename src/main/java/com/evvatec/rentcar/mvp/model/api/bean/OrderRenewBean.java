/*
 * Wraps a list of DataBean entries. Each entry is a read-only record of order number, price,
 * status, payment, platform and time texts, plus nper values.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class OrderRenewBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field in an entry is a String, including the price and the nper values. Any numeric
     * use of them needs a null check and parsing first.
     */
    public static class DataBean {

        private String order_no;
        private String total_price;
        private String status_text;
        private String pay_time;
        private String pay_type_text_he;
        private String order_time;
        private String platform_text;
        private String rent_end_time;
        /**
         * p_order_nper and order_now_nper are kept as two separate strings. Any relation between
         * them is not computed or checked here.
         */
        private String p_order_nper;
        private String order_now_nper;
        private String nper_pay_date;

        public String getOrder_no() {
            return order_no;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type_text_he() {
            return pay_type_text_he;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPlatform_text() {
            return platform_text;
        }

        public String getRent_end_time() {
            return rent_end_time;
        }

        public String getP_order_nper() {
            return p_order_nper;
        }

        public String getOrder_now_nper() {
            return order_now_nper;
        }

        public String getNper_pay_date() {
            return nper_pay_date;
        }
    }
}
