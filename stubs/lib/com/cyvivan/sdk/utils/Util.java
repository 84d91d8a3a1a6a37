/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.utils;

import java.nio.charset.StandardCharsets;

public class Util {
    // the local name in advertising data, else the device name
    public static String parseFromBytes(byte[] record, String deviceName) {
        for (int i = 0; record != null && i + 1 < record.length && record[i] > 0; i += record[i] + 1) {
            if ((record[i + 1] == 0x08 || record[i + 1] == 0x09) && i + record[i] < record.length) {
                return new String(record, i + 2, record[i] - 1, StandardCharsets.UTF_8);
            }
        }
        return deviceName;
    }

    // the lock's address: the IMEI's last 12 digits as six pairs
    public static String convertImeiToAddr(String imei) {
        if (imei == null || imei.length() < 12) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (int i = imei.length() - 12; i < imei.length(); i += 2) {
            b.append(b.length() == 0 ? "" : ":").append(imei, i, i + 2);
        }
        return b.toString().toUpperCase();
    }
}
