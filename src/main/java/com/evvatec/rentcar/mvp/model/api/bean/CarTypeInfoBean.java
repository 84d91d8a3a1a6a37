/*
 * Holds one car type's data: prices, limits and reward amounts as strings, type and flag values as
 * ints, and two string lists. It declares only getters, with no setters or constructor, so fields
 * can be filled only from inside the class or by field-level access such as reflection.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CarTypeInfoBean {

    /**
     * Like every List and String field here, this stays null unless filled, so callers must handle
     * null before iterating or parsing.
     */
    private List<String> month_discounts_rule;
    private String month_discounts_price;
    /**
     * The int fields default to 0 when never filled, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int battery_type;
    private int car_type;
    private int has_tag;
    private int has_goods;
    private String money;
    private String type_name;
    private String money_day;
    private String money_month;
    private String mileage;
    private String remark;
    private String price;
    private String user_reward;
    private String per_reward;
    private String max_day;
    private String max_month;
    private List<String> cover;

    public List<String> getMonth_discounts_rule() {
        return month_discounts_rule;
    }

    public String getMonth_discounts_price() {
        return month_discounts_price;
    }

    public int getBattery_type() {
        return battery_type;
    }

    public int getCar_type() {
        return car_type;
    }

    public int getHas_tag() {
        return has_tag;
    }

    public int getHas_goods() {
        return has_goods;
    }

    public String getMoney() {
        return money;
    }

    public String getType_name() {
        return type_name;
    }

    public String getMoney_day() {
        return money_day;
    }

    public String getMoney_month() {
        return money_month;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getUser_reward() {
        return user_reward;
    }

    public String getPer_reward() {
        return per_reward;
    }

    public String getMax_day() {
        return max_day;
    }

    public String getMax_month() {
        return max_month;
    }

    public List<String> getCover() {
        return cover;
    }
}
