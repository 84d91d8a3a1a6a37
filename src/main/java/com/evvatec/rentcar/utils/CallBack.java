/*
 * Outcome callback: success() carries no data, and fail() carries a message.
 */
package com.evvatec.rentcar.utils;

public interface CallBack {
    void success();

    void fail(String msg);
}
