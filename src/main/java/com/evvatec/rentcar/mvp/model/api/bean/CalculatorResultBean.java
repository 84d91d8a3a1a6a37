/*
 * Carries a single string result. The field is package-private, so code in the same package can
 * bypass the accessors.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CalculatorResultBean {
    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
