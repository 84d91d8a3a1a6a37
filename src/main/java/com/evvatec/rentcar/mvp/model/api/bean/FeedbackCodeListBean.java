/*
 * Label-value option with a mutable isChick flag that starts false; the flag is the only field
 * with a setter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class FeedbackCodeListBean {

    private String label;
    private String value;
    private boolean isChick;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }
}
