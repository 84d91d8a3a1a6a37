/*
 * Carries three values, job_time, price and good_price, all as strings, and is Serializable so it
 * can go through Java serialization.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class AddStationBean implements Serializable {

    /**
     * job_time : 8
     * price : 8
     * good_price : 8
     */

    private String job_time="";
    private String price="";
    private String good_price="";

    /**
     * This is the only constructor, so it always overwrites the empty-string initializers; passing
     * null stores null.
     */
    public AddStationBean(String job_time, String price, String good_price) {
        this.job_time = job_time;
        this.price = price;
        this.good_price = good_price;
    }

    public String getJob_time() {
        return job_time;
    }

    public void setJob_time(String job_time) {
        this.job_time = job_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }
}
