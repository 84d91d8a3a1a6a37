/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.ble.model;

public final class BleError {
    public static final int ERR_UNKNOWN = -1;
    public static final int ERR_TIMEOUT = -2;
}
