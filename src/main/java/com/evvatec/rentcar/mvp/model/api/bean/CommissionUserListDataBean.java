/*
 * Wraps a list of CommissionUserListBean entries; getList returns null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CommissionUserListDataBean {

    private List<CommissionUserListBean> list;

    public List<CommissionUserListBean> getList() {
        return list;
    }
}
