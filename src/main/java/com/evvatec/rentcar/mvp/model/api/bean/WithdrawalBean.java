/*
 * Wraps a response with a code, a message and a list of withdrawal records in DataEntity. Each
 * record pairs numeric status fields with their display text, holds amounts as text and the rate
 * as an int, and adds bank and user details. All members are plain getters and setters, so nothing
 * keeps a status in step with its text.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class WithdrawalBean {
    /**
     * code and message sit beside data at the top level; data is null until set and may be empty,
     * so iterate it only after a null check.
     */
    private int code;
    private List<DataEntity> data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Not static, so each DataEntity holds a hidden reference to a WithdrawalBean; outside the
     * class one is created with outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * status : 0
         * status_text : 待审核
         * pay_type : 1
         * audit_status : 0
         * bank_name : 建设银行
         * bank_num : 0000000000000000
         * id : 1
         * audit_status_text : 待审核
         */


        private String user_name;
        private String pay_type_text;
        /**
         * status and audit_status are separate codes, each with its own text field below; setting
         * a code never updates its text field, nor the other way round.
         */
        private int status;
        private int audit_status;
        /**
         * Amounts are Strings while rate is an int, so a caller computing money must parse them
         * first, e.g. new BigDecimal(money), and cannot get a fractional rate from this field.
         */
        private String rate_money;
        private String money; //提现金额
        private int rate; //税费
        private int pay_type;
        /**
         * bank_num is a String, so leading zeros in the number are kept, which an int or long
         * would drop.
         */
        private String bank_num;
        private String status_text;
        private String bank_name;
        private String audit_status_text;
        private int id;
        /**
         * type is a code and type_text its label, the same pairing as status; the two are set
         * independently.
         */
        private int type;
        private String type_text;
        private String avatar;
        private String nickname;

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setPay_type_text(String pay_type_text) {
            this.pay_type_text = pay_type_text;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setRate_money(String rate_money) {
            this.rate_money = rate_money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setAudit_status_text(String audit_status_text) {
            this.audit_status_text = audit_status_text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public int getStatus() {
            return status;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getRate_money() {
            return rate_money;
        }

        public String getMoney() {
            return money;
        }

        public int getRate() {
            return rate;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getAudit_status_text() {
            return audit_status_text;
        }

        public int getId() {
            return id;
        }
    }
}
