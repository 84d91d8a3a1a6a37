/*
 * Envelope shared by every reply, carrying code, msg and typed data. isSuccess is true only when
 * code equals Api.RequestSuccess, and data is null when the reply omits it.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.evvatec.rentcar.mvp.model.api.Api;

public class BaseJson<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == Api.RequestSuccess;
    }
}
