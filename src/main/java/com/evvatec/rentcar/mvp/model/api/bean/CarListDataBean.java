/*
 * Pairs a list of CarListBean entries with a separate int total; nothing here ties total to the
 * list's size.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CarListDataBean {

    private List<CarListBean> data;
    private int total;

    public List<CarListBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
