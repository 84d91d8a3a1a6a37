package com.evvatec.rentcar.utils;

/**
 * 选择提现方式: b true 为支付宝, 反之微信
 */
public interface Callkback {
    void get(boolean b);
}
