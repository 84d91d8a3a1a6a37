/*
 * Models a parsed response made of an OrderBean and a rate string, and can build itself straight
 * from JSON through Gson. Gson maps JSON keys to field names exactly as written, so the key order
 * fills the nested OrderBean and m_rent_rate fills the string. Keys that are absent leave their
 * fields null.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.Gson;

public class MonthOderBean {

    private OrderBean order;
    /**
     * Stored as text, so the rate must be parsed before it is used in a calculation.
     */
    private String m_rent_rate;

    /**
     * Creates a new Gson on each call and returns the decoded object. A null input yields null,
     * and malformed JSON makes Gson throw JsonSyntaxException instead of returning a partial bean.
     */
    public static MonthOderBean objectFromData(String str) {

        return new Gson().fromJson(str, MonthOderBean.class);
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getM_rent_rate() {
        return m_rent_rate;
    }

    public void setM_rent_rate(String m_rent_rate) {
        this.m_rent_rate = m_rent_rate;
    }

    /**
     * Static nested, so Gson can instantiate it without an outer instance. status_2 and status_1
     * map to JSON keys with an underscore while status0 to status9 have none, and each field name
     * must match its key exactly.
     */
    public static class OrderBean {

        private String status_2;                    //未支付
        private String status_1;                    //已支付
        private String status0;                     //报名费
        private String status1;                     //保险费
        private String status2;                     //广告费
        private String status8;                     //押金
        private String status9;                     //租金
        private String company_rebate;              //租金返利
        private String company_rebate_renewal;      //续租

        /**
         * Works like the outer factory, but decodes JSON whose top level is the order object
         * itself, not one wrapped under an order key.
         */
        public static OrderBean objectFromData(String str) {

            return new Gson().fromJson(str, OrderBean.class);
        }

        public String getStatus_2() {
            return status_2;
        }

        public void setStatus_2(String status_2) {
            this.status_2 = status_2;
        }

        public String getStatus_1() {
            return status_1;
        }

        public void setStatus_1(String status_1) {
            this.status_1 = status_1;
        }

        public String getStatus0() {
            return status0;
        }

        public void setStatus0(String status0) {
            this.status0 = status0;
        }

        public String getStatus1() {
            return status1;
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        public String getStatus2() {
            return status2;
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public String getStatus8() {
            return status8;
        }

        public void setStatus8(String status8) {
            this.status8 = status8;
        }

        public String getStatus9() {
            return status9;
        }

        public void setStatus9(String status9) {
            this.status9 = status9;
        }

        public String getCompany_rebate() {
            return company_rebate;
        }

        public void setCompany_rebate(String company_rebate) {
            this.company_rebate = company_rebate;
        }

        public String getCompany_rebate_renewal() {
            return company_rebate_renewal;
        }

        public void setCompany_rebate_renewal(String company_rebate_renewal) {
            this.company_rebate_renewal = company_rebate_renewal;
        }
    }
}
