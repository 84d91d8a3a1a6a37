/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.ble.model;

import java.util.Arrays;

public class Response {
    public final byte cmd;
    public final int code; // 0 = done; else the lock's result or a BleError
    public final byte[] data;

    public Response(int error) {
        cmd = 0;
        code = error;
        data = new byte[0];
    }

    // answer = header (the command), result, data
    public Response(byte[] raw) {
        cmd = raw[0];
        code = raw.length > 1 ? raw[1] : BleError.ERR_UNKNOWN;
        data = Arrays.copyOfRange(raw, Math.min(2, raw.length), raw.length);
    }

    @Override
    public String toString() {
        return "Response{cmd=" + cmd + ", code=" + code + ", data=" + Arrays.toString(data) + "}";
    }
}
