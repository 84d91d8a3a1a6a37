/*
 * Serializable name-value record with an int id; value is kept as a String, so numeric use needs
 * parsing.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class CalculatorSetBean implements Serializable {

    private String name;
    private String value;
    private int id;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getId() {
        return id;
    }
}
