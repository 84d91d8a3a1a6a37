/*
 * Holds two untyped Object values; callers must check and cast what each getter returns.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class BindingListBean {

    private Object alipay;
    private Object weixin;

    public Object getAlipay() {
        return alipay;
    }

    public Object getWeixin() {
        return weixin;
    }
}
