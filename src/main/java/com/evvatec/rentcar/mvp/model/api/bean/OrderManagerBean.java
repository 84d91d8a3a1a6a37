/*
 * Wraps a list of OrderListBean records under the field data.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class OrderManagerBean {

    private List<OrderListBean> data;

    public List<OrderListBean> getData() {
        return data;
    }
}
