/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.listeners;

import com.cyvivan.sdk.ble.model.Response;

public interface BleCallback {
    void onResponse(Response response);
}
