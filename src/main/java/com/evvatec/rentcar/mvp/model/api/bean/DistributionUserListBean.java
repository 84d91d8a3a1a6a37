/*
 * Wraps a list of DistributionUserBean items. getList returns the stored list itself, or null if
 * setList was never called.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class DistributionUserListBean {
    private List<DistributionUserBean> list;

    public List<DistributionUserBean> getList() {
        return list;
    }

    public void setList(List<DistributionUserBean> list) {
        this.list = list;
    }
}
