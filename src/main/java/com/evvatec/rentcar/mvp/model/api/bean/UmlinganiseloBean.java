/*
 * Holds distribution figures: user, order and commission counts as int, a price as String, and a
 * first-distribution flag, with plain setters and getters and no checks.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class UmlinganiseloBean {

    /**
     * user_num : 0
     * distribution_price : 0
     * commission : 0
     * order_num : 0
     * is_first_distribution : 1  // 0 否 1是
     * commission_num : 0
     */

    private int user_num;
    /**
     * distribution_price is text while commission is a whole int, so the price must be parsed
     * before the two can be added.
     */
    private String distribution_price;
    private int commission;
    private int order_num;
    /**
     * The setter does not restrict this flag to 0 or 1; any int, e.g. 2, is stored and returned as
     * is.
     */
    private int is_first_distribution; // 0 否 1是
    private int commission_num;

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setDistribution_price(String distribution_price) {
        this.distribution_price = distribution_price;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setIs_first_distribution(int is_first_distribution) {
        this.is_first_distribution = is_first_distribution;
    }

    public void setCommission_num(int commission_num) {
        this.commission_num = commission_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public String getDistribution_price() {
        return distribution_price;
    }

    public int getCommission() {
        return commission;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getIs_first_distribution() {
        return is_first_distribution;
    }

    public int getCommission_num() {
        return commission_num;
    }
}
