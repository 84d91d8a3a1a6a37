/*
 * Read-only record for one account row, filled when the reply is parsed, since it has no setters.
 * Field names serve as the JSON keys, and Serializable lets a row be put into an Intent or Bundle.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

    private String mobile;
    private int id;
    private double lat;
    private double lng;
    private String address;
    private String city;
    private String show_password;
    private String shop_name;
    private String shop_mobile;

    public String getMobile() {
        return mobile;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getShow_password() {
        return show_password;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }
}
