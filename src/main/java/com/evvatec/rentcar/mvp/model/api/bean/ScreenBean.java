/*
 * Mutable option with a name, an int status and a checked flag, all settable, so one object can be
 * reused and toggled in place.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ScreenBean {

    private String name;
    private int status;
    /**
     * Starts false, so a new option reads as unchecked until setChecked(true) is called.
     */
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
