/*
 * Wraps a list of DataDeviceBean type-value pairs; null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class DataCarsBean {

    private List<DataDeviceBean> list;

    public List<DataDeviceBean> getList() {
        return list;
    }
}
