/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.listeners;

import com.cyvivan.sdk.ble.scanner.ScanResult;

public interface ScanResultCallback {
    void onResult(ScanResult result);
}
