/*
 * Wraps a list of CommissionOrderListBean entries; getList returns null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CommissionOrderBean {

    private List<CommissionOrderListBean> list;

    public List<CommissionOrderListBean> getList() {
        return list;
    }
}
