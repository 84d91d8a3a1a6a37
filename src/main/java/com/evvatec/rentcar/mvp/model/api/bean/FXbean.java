/*
 * Wraps a list of ListBean rows. Each row describes one order with rent and commission amounts
 * held as strings, a contact, status text and a remark.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class FXbean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String status_text;
        private String created_at;
        private String nickname;
        private String mobile;
        private String order_no;
        /**
         * rent_price and commission_price are strings, so any total or ratio must parse both first
         * and handle null when a value is unset.
         */
        private String rent_price;
        private String commission_price;
        private String remark;
        /**
         * order_id is the only int field here and reads 0 when unset.
         */
        private int order_id;

        public String getStatus_text() {
            return status_text;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getRent_price() {
            return rent_price;
        }

        public String getCommission_price() {
            return commission_price;
        }

        public String getRemark() {
            return remark;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
