/*
 * Parses an order summary from a JSON string with Gson: the top-level object gives status7 to
 * status9 and order_close_without, and its nested order object fills an OrderBean. objectFromData
 * on either class builds an instance from JSON text. Gson matches JSON keys to field names, so the
 * names must keep their exact spelling, and keys missing from the JSON leave fields at null or 0.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.Gson;

public class TodayOderBean {

    /**
     * status9 : 0
     * status8 : 0
     * status7 : 0
     * order_close_without:0
     */

    private String status9;
    private String status8;
    private String status7;
    /**
     * Here order_close_without is an int, while OrderBean has its own String field of the same
     * name; a JSON number fills either, since Gson also turns a number into text for a String
     * field.
     */
    private int order_close_without;

    private OrderBean order;

    /**
     * A new Gson is made on each call. Gson returns null for null or empty input, and throws
     * JsonSyntaxException when the text is not valid JSON or a value does not fit its field, e.g.
     * "abc" for the int order_close_without.
     */
    public static TodayOderBean objectFromData(String str) {

        return new Gson().fromJson(str, TodayOderBean.class);
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getStatus9() {
        return status9;
    }

    public void setStatus9(String status9) {
        this.status9 = status9;
    }

    public String getStatus8() {
        return status8;
    }

    public void setStatus8(String status8) {
        this.status8 = status8;
    }

    public String getStatus7() {
        return status7;
    }

    public void setStatus7(String status7) {
        this.status7 = status7;
    }

    public int getOrder_close_without() {
        return order_close_without;
    }

    public void setOrder_close_without(int order_close_without) {
        this.order_close_without = order_close_without;
    }


    /**
     * Static nested, so Gson can create it without an enclosing TodayOderBean instance.
     */
    public static class OrderBean {
        /**
         * status0 : 1
         * status1 : 1
         * status2 : 0
         * status8 : 0
         * status9 : 0
         */

        private String status0;
        private String status1;
        private String status2;
        private String status_1;
        private String status_2;
        /**
         * The rebate values are Strings, so any decimals stay as written in the JSON and must be
         * parsed before arithmetic.
         */
        private String company_rebate;
        private String company_rebate_renewal;
        private String status7;

        /**
         * These accessors sit above the field they use, which is declared just below; Java lets a
         * method refer to a field declared later in the class.
         */
        public String getOrder_close_without() {
            return order_close_without;
        }

        public void setOrder_close_without(String order_close_without) {
            this.order_close_without = order_close_without;
        }

        private String order_close_without;
        private String status8;
        private String status9;

        public String getStatus7() {
            return status7;
        }

        public void setStatus7(String status7) {
            this.status7 = status7;
        }

        /**
         * Parses a bare order object on its own, with the same null and exception behaviour as
         * TodayOderBean.objectFromData.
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
