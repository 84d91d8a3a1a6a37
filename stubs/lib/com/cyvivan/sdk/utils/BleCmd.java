/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.utils;

import java.nio.ByteBuffer;

public class BleCmd {
    private final byte[] token;

    public BleCmd(byte[] token) {
        this.token = token;
    }

    // header (the command), token, payload length, payload
    public byte[] buildCmd(byte cmd, byte[] data) {
        return ByteBuffer.allocate(2 + token.length + data.length).put(cmd).put(token).put((byte) data.length).put(data).array();
    }
}
