/*
 * Serializable name and id record whose isCheck flag starts false and is the only field a caller
 * can change.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class BatteryTypeBean implements Serializable {

    private String name;
    private int id;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
