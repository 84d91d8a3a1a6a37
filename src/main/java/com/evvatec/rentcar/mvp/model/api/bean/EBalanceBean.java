/*
 * Holds a balance amount as text together with a list of ListBean records, each a flat set of ids,
 * status codes, amounts and display strings. The outer bean and its records only store and return
 * values. Nothing is computed, checked or converted here, so amounts stay strings and codes stay
 * ints for callers to interpret.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class EBalanceBean {

    /**
     * Kept as a String rather than a number, so any arithmetic or comparison needs parsing by the
     * caller. It is null until set.
     */
    private String myMoney;
    private List<ListBean> list;

    public String getMyMoney() {
        return myMoney;
    }

    public void setMyMoney(String myMoney) {
        this.myMoney = myMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     * It is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested record type, so instances can be created without an EBalanceBean. Each element
     * of list is one of these.
     */
    public static class ListBean {

        /**
         * The int fields here default to 0 when never set, so a real 0 cannot be told apart from a
         * missing value.
         */
        private int id;
        private int settlement_type;
        private int settlement_status;
        private String tarde_no;
        /**
         * Amount fields are strings, like myMoney, and are passed through unchanged.
         */
        private String tarde_price;
        private String price;
        private String target_obj;
        private String push_no;
        private String push_id;
        private int type;
        private String updated_at;
        private String push_money_record_id;
        private String type_txt;
        private String settlement_status_txt;

        /**
         * The field is a String but the getter's return type is Object, so callers get an Object
         * and need a cast or toString to use it as text.
         */
        public Object getPush_id() {
            return push_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getPush_no() {
            return push_no;
        }

        public void setPush_no(String push_no) {
            this.push_no = push_no;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTarde_no() {
            return tarde_no;
        }

        public void setTarde_no(String tarde_no) {
            this.tarde_no = tarde_no;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTarde_price() {
            return tarde_price;
        }

        public void setTarde_price(String tarde_price) {
            this.tarde_price = tarde_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSettlement_status() {
            return settlement_status;
        }

        public void setSettlement_status(int settlement_status) {
            this.settlement_status = settlement_status;
        }

        public String getTarget_obj() {
            return target_obj;
        }

        public void setTarget_obj(String target_obj) {
            this.target_obj = target_obj;
        }

        public int getSettlement_type() {
            return settlement_type;
        }

        public void setSettlement_type(int settlement_type) {
            this.settlement_type = settlement_type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getPush_money_record_id() {
            return push_money_record_id;
        }

        public void setPush_money_record_id(String push_money_record_id) {
            this.push_money_record_id = push_money_record_id;
        }

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }

        public String getSettlement_status_txt() {
            return settlement_status_txt;
        }

        public void setSettlement_status_txt(String settlement_status_txt) {
            this.settlement_status_txt = settlement_status_txt;
        }
    }
}
