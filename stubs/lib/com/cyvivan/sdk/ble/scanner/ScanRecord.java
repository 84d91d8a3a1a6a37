/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.ble.scanner;

public class ScanRecord {
    private final byte[] bytes;

    public ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
