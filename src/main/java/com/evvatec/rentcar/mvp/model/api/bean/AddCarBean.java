/*
 * Carries one car id, kept as a string, with a plain getter and setter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class AddCarBean {


    /**
     * car_id : 2
     */


    private String car_id;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }
}
