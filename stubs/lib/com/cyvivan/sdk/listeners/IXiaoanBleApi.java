/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.listeners;

public interface IXiaoanBleApi {
    boolean isBluetoothAdapterOn();

    void stopScan();

    void connectToIMEI(String imei);

    void connectToIMEI(String imei, boolean isRetry);

    void disConnect();

    void setAcc(boolean status, BleCallback bleCallback);

    void setDefend(boolean def, BleCallback bleCallback);

    void setSaddle(boolean status, BleCallback bleCallback);

    void setBackWheel(boolean status, BleCallback bleCallback);

    void setApn(String host, String port, String type, BleCallback bleCallback);

    void findCar(BleCallback bleCallback);

    void playSound(int times, BleCallback bleCallback);

    void getStatus(BleCallback bleCallback);

    void restart(BleCallback bleCallback);

    void shutdown(BleCallback bleCallback);
}
