/*
 * Holds one record as received: ids, a trade number and amounts as strings, and settlement status
 * and type as int codes paired with text labels, plus an update time. It has only getters and
 * setters and does no parsing or derivation.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

/**
 * 结算记录bean类
 */
public class BalanceRcordBean {


    /**
     * push_money_record_id : 1
     * push_id : 1
     * tarde_no : 191962659818172374989
     * tarde_price : 199.0
     * price : 8.96
     * settlement_status : 1
     * type : 4
     * updated_at : 2019-11-01 16:39:23
     */

    private String push_money_record_id;
    /**
     * push_id and push_no are ints, so a missing value reads as 0.
     */
    private int push_id;
    private int push_no;
    /**
     * tarde_no has to stay a String because the sample value has 21 digits, more than the 19
     * digits a long can hold (max 9223372036854775807).
     */
    private String tarde_no;
    /**
     * Amounts stay as text, so "8.96" keeps its exact digits; parse them with BigDecimal before
     * doing exact arithmetic.
     */
    private String tarde_price;
    private String price;
    /**
     * The int codes and their _txt labels are independent fields, so changing settlement_status or
     * type does not update settlement_status_txt or type_txt.
     */
    private int settlement_status;
    private int type;
    /**
     * Kept as the raw text received; nothing here parses it as a date.
     */
    private String updated_at;
    private String type_txt;
    private String settlement_status_txt;

    public String getPush_money_record_id() {
        return push_money_record_id;
    }

    public void setPush_money_record_id(String push_money_record_id) {
        this.push_money_record_id = push_money_record_id;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public int getPush_no() {
        return push_no;
    }

    public void setPush_no(int push_no) {
        this.push_no = push_no;
    }

    public String getTarde_no() {
        return tarde_no;
    }

    public void setTarde_no(String tarde_no) {
        this.tarde_no = tarde_no;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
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
