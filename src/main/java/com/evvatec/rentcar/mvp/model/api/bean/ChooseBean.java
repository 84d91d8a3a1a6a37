/*
 * Holds one record of pricing, limits and ownership values as plain fields, with a setter and a
 * getter for each and no logic between them. Values are stored exactly as passed in. Nothing
 * checks ranges, parses text or links one field to another, so any rule between a price and its
 * discounts lives in the code that fills or reads the bean. Setters are grouped before getters,
 * but call order does not matter. Any field never set keeps its Java default: 0 for the int fields
 * and null for the String and List fields.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class ChooseBean {

    private String type_name;
    private String delete_time;
    private int agent_id;
    /**
     * Every price or amount field in this class, this one included, is a String. A caller that
     * adds or compares amounts must parse them first and handle null or non-numeric text itself.
     */
    private String distribution_price;
    /**
     * The three time fields are kept as raw text with no format enforced here, so parsing and
     * time-zone handling belong to whoever reads them.
     */
    private String created_at;
    private String remark;
    /**
     * Flag-like fields such as this one, has_goods and has_tag are ints rather than booleans. Any
     * int value is accepted and stored unchanged, and an unset flag reads as 0.
     */
    private int is_first_distribution;
    private int type;
    private List<String> cover;
    private int rate_type;
    private String month_discounts_price;
    /**
     * max_month and max_day are separate limits with no check that either is positive. An unset
     * limit reads as 0, which this class cannot distinguish from a limit deliberately set to zero.
     */
    private int max_month;
    private int max_day;
    private String updated_at;
    private int rate;
    private String price;
    private int battery_type;
    private String money_month;
    private int id;
    private int mileage;
    private String fixed_price;
    private String user_reward;
    private int shop_id;
    private String money;
    private int has_goods;
    private String month_discounts_rule;
    private int per_reward;
    private int has_tag;
    /**
     * Unlike the int *_id fields, this identifier is a String, so it may be null and must be
     * compared with equals rather than ==.
     */
    private String template_id;
    private int business_id;
    private String money_day;
    private int status;

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public void setDistribution_price(String distribution_price) {
        this.distribution_price = distribution_price;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIs_first_distribution(int is_first_distribution) {
        this.is_first_distribution = is_first_distribution;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up through getCover.
     */
    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setRate_type(int rate_type) {
        this.rate_type = rate_type;
    }

    public void setMonth_discounts_price(String month_discounts_price) {
        this.month_discounts_price = month_discounts_price;
    }

    public void setMax_month(int max_month) {
        this.max_month = max_month;
    }

    public void setMax_day(int max_day) {
        this.max_day = max_day;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBattery_type(int battery_type) {
        this.battery_type = battery_type;
    }

    public void setMoney_month(String money_month) {
        this.money_month = money_month;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setFixed_price(String fixed_price) {
        this.fixed_price = fixed_price;
    }

    public void setUser_reward(String user_reward) {
        this.user_reward = user_reward;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setHas_goods(int has_goods) {
        this.has_goods = has_goods;
    }

    public void setMonth_discounts_rule(String month_discounts_rule) {
        this.month_discounts_rule = month_discounts_rule;
    }

    public void setPer_reward(int per_reward) {
        this.per_reward = per_reward;
    }

    public void setHas_tag(int has_tag) {
        this.has_tag = has_tag;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public void setMoney_day(String money_day) {
        this.money_day = money_day;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType_name() {
        return type_name;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public String getDistribution_price() {
        return distribution_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRemark() {
        return remark;
    }

    public int getIs_first_distribution() {
        return is_first_distribution;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, or null if setCover was never called, so callers that
     * iterate it need a null check first.
     */
    public List<String> getCover() {
        return cover;
    }

    public int getRate_type() {
        return rate_type;
    }

    public String getMonth_discounts_price() {
        return month_discounts_price;
    }

    public int getMax_month() {
        return max_month;
    }

    public int getMax_day() {
        return max_day;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getRate() {
        return rate;
    }

    public String getPrice() {
        return price;
    }

    public int getBattery_type() {
        return battery_type;
    }

    public String getMoney_month() {
        return money_month;
    }

    public int getId() {
        return id;
    }

    public int getMileage() {
        return mileage;
    }

    public String getFixed_price() {
        return fixed_price;
    }

    public String getUser_reward() {
        return user_reward;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getMoney() {
        return money;
    }

    public int getHas_goods() {
        return has_goods;
    }

    public String getMonth_discounts_rule() {
        return month_discounts_rule;
    }

    public int getPer_reward() {
        return per_reward;
    }

    public int getHas_tag() {
        return has_tag;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public String getMoney_day() {
        return money_day;
    }

    public int getStatus() {
        return status;
    }
}
