/*
 * Wraps a single ComplaintListBean.ComplaintBean in the info field, which stays null until setInfo
 * is called.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ComplaintDetailsBean {
    private ComplaintListBean.ComplaintBean info;

    public ComplaintListBean.ComplaintBean getInfo() {
        return info;
    }

    public void setInfo(ComplaintListBean.ComplaintBean info) {
        this.info = info;
    }
}
