/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.utils;

import java.util.UUID;

public class GattUtil {
    // a 16/32-bit number on the Bluetooth base UUID
    public static UUID toUuid(long number) {
        return new UUID((number << 32) | 0x1000L, 0x800000805F9B34FBL);
    }
}
