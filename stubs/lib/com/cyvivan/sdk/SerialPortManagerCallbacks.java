/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk;

import com.cyvivan.sdk.ble.ble.BleManagerCallbacks;

public interface SerialPortManagerCallbacks extends BleManagerCallbacks {
}
