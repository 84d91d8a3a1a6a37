/*
 * One type-value string pair, used as the list element of DataCarsBean.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DataDeviceBean {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
