/*
 * Describes one entry of a repayment schedule as four display Strings: the amount, the due time,
 * the status text and the period label, each with plain accessors. All are text, so nothing here
 * parses or validates the amount or date. Sorting by date or summing amounts needs conversion by
 * the caller.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ItemOrderNper {
    private String pay_money;//应还金额
    private String pay_date_time;//应还时间
    private String status_text;//状态
    private String number_text;//期数

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_date_time() {
        return pay_date_time;
    }

    public void setPay_date_time(String pay_date_time) {
        this.pay_date_time = pay_date_time;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getNumber_text() {
        return number_text;
    }

    public void setNumber_text(String number_text) {
        this.number_text = number_text;
    }
}
