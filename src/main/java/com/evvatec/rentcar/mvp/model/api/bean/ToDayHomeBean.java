/*
 * Read-only set of day totals and counts, plus allPrice, type6 and type13, all held as strings.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ToDayHomeBean {

    /**
     * Since every value is text, showing one needs no conversion, but adding two needs parsing
     * first. For example, "3" + "4" gives "34" unless both are parsed to numbers.
     */
    private String day_all_order;
    private String day_new_order;
    private String day_renew;
    private String day_one_order;
    private String day_end;
    private String day_complete;
    private String allPrice;
    private String type6;
    private String type13;

    public String getDay_all_order() {
        return day_all_order;
    }

    public String getDay_new_order() {
        return day_new_order;
    }

    public String getDay_renew() {
        return day_renew;
    }

    public String getDay_one_order() {
        return day_one_order;
    }

    public String getDay_end() {
        return day_end;
    }

    public String getDay_complete() {
        return day_complete;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getType6() {
        return type6;
    }

    public String getType13() {
        return type13;
    }
}
