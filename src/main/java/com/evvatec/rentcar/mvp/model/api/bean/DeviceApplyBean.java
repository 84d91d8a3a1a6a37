/*
 * Read-only record with two int fields, hardware and ercode, plus a remark and add_time. Here
 * ercode is an int, unlike the String ercode in CarListBean.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DeviceApplyBean {

    private int hardware;
    private int ercode;
    private String remark;
    private String add_time;

    public int getHardware() {
        return hardware;
    }

    public int getErcode() {
        return ercode;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }
}
