/*
 * Carries a single user_id, which reads as 0 when it was never set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CheckPersonBean {

    private int user_id;

    public int getUser_id() {
        return user_id;
    }
}
