/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.listeners;

import android.bluetooth.BluetoothDevice;

public interface BleStateChangeListener {
    void onBleAdapterStateChanged(int state);

    void onConnect(BluetoothDevice device);

    void onDisConnect(BluetoothDevice device);

    void onDeviceReady(BluetoothDevice device);

    void onError(BluetoothDevice device, String errorMessage, int errorCode);

    void onReadRemoteRssi(int rssi);
}
