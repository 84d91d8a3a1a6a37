/*
 * Carries a summary of order counts, all held as String, plus a nested OrderDTO with per-status
 * figures. Both the outer class and OrderDTO implement Serializable, so a whole instance, nested
 * object included, can be written with Java serialization. The accessors only store and return
 * values, with no parsing or checks.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class SummaryDataBean implements Serializable {

    /**
     * order_rent : 0
     * order_without : 0
     * order_wy : 0
     * order_back : 0
     * order_noBindCar : 0
     */

    private String order_rent;
    /**
     * Unlike the int counts in StatisticsBean, the counts here are Strings, so a caller that needs
     * a number must parse it, e.g. Integer.parseInt("3"), and handle null or empty text first.
     */
    private String order_without;
    private String order_wy;
    private String order_back;
    private String order_noBindCar;
    /**
     * type2 is a String here but an int on OrderDTO; they are separate fields, and setting one
     * never changes the other.
     */
    private String type2;
    private String order_close_without;
    private String order_renew;
    /**
     * Null until setOrder is called, and getOrder returns that null, so check it before reading
     * any status.
     */
    private OrderDTO order;


    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public String getOrder_rent() {
        return order_rent;
    }

    public void setOrder_rent(String order_rent) {
        this.order_rent = order_rent;
    }

    public String getOrder_without() {
        return order_without;
    }

    public void setOrder_without(String order_without) {
        this.order_without = order_without;
    }

    public String getOrder_wy() {
        return order_wy;
    }

    public void setOrder_wy(String order_wy) {
        this.order_wy = order_wy;
    }

    public String getOrder_back() {
        return order_back;
    }

    public void setOrder_back(String order_back) {
        this.order_back = order_back;
    }

    public String getOrder_noBindCar() {
        return order_noBindCar;
    }

    public void setOrder_noBindCar(String order_noBindCar) {
        this.order_noBindCar = order_noBindCar;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getOrder_close_without() {
        return order_close_without;
    }

    public void setOrder_close_without(String order_close_without) {
        this.order_close_without = order_close_without;
    }

    public String getOrder_renew() {
        return order_renew;
    }

    public void setOrder_renew(String order_renew) {
        this.order_renew = order_renew;
    }

    /**
     * Being static, it needs no outer instance. It must also be Serializable, since the outer
     * class holds it in a field, and Java serialization would throw NotSerializableException on a
     * non-null order otherwise.
     */
    public static class OrderDTO implements Serializable{
        /**
         * status0 : 1
         * status1 : 1
         * status2 : 4
         */

        private String status0;
        private String status1;
        private String status2;
        private String status7;
        private String status8;
        private String status9;
        /**
         * noBindCar and type2 are int while the status fields are String, so an unset one reads 0
         * where an unset status reads null.
         */
        private int noBindCar;
        private int type2;
        /**
         * status_1 and status_2 are distinct from status1 and status2; the underscore is part of
         * the name, so mixing them up reads a different field.
         */
        private String status_1;
        private String status_2;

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

        public String getStatus7() {
            return status7;
        }

        public void setStatus7(String status7) {
            this.status7 = status7;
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

        public int getNoBindCar() {
            return noBindCar;
        }

        public void setNoBindCar(int noBindCar) {
            this.noBindCar = noBindCar;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }
    }
}
