/*
 * Read-only set of ten daily figures, all kept as strings and null when unset, so any sum must
 * parse each value first.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DataDayBean {

    private String day_order1;
    private String day_order0;
    private String day_renew;
    private String day_fen;
    private String day_end;
    private String day_no_7;
    /**
     * allPrice is text like the rest, so money totals must be parsed before any arithmetic.
     */
    private String allPrice;
    /**
     * type1, type11 and type12 are separate fields, and no link between them is enforced here.
     */
    private String type1;
    private String type11;
    private String type12;

    public String getDay_order1() {
        return day_order1;
    }

    public String getDay_order0() {
        return day_order0;
    }

    public String getDay_renew() {
        return day_renew;
    }

    public String getDay_fen() {
        return day_fen;
    }

    public String getDay_end() {
        return day_end;
    }

    public String getDay_no_7() {
        return day_no_7;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getType1() {
        return type1;
    }

    public String getType11() {
        return type11;
    }

    public String getType12() {
        return type12;
    }
}
