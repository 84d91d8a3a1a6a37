/* Stand-in for the Xiaoan SDK's BleManager (Nordic BLE Library 1.x) together with the BLE lock it talks to, written from this app's calls. */
package com.cyvivan.sdk.ble.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyvivan.sdk.log.Logger;

import java.util.Arrays;
import java.util.Deque;
import java.util.UUID;

public abstract class BleManager<E extends BleManagerCallbacks> {
    // The lock's serial-port service (Nordic UART): the app writes TX, the lock notifies on RX.
    public static final UUID LOCK_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID LOCK_TX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID LOCK_RX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    protected E mCallbacks;
    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private BluetoothGattCharacteristic notifying;
    private Logger logger;

    public BleManager(Context context) {
        this.context = context;
    }

    protected abstract BleManagerGattCallback getGattCallback();

    public void setGattCallbacks(E callbacks) {
        mCallbacks = callbacks;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    private void log(String msg) {
        if (logger != null) {
            Log.d(logger.name, msg);
        }
    }

    public void connect(final BluetoothDevice device) {
        this.device = device;
        log("connect " + device.getAddress());
        mCallbacks.onDeviceConnecting(device);
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                mCallbacks.onReadRemoteRssi(g, rssi, status);
            }
        });
        offerLockService(gatt);
        final BluetoothGatt g = gatt;
        // Reports the device as connected and ready on the next main-thread turn without waiting
        // for the link; the library waits for the GATT connection and service discovery before
        // sending these callbacks.
        main.post(() -> {
            mCallbacks.onDeviceConnected(g, device);
            BleManagerGattCallback cb = getGattCallback();
            if (!cb.isRequiredServiceSupported(g)) {
                mCallbacks.onDeviceNotSupported(device);
                return;
            }
            mCallbacks.onServicesDiscovered(device, false);
            // The returned request queue is dropped; the library runs each queued request in order
            // before onDeviceReady.
            cb.initGatt(g);
            cb.onDeviceReady();
            mCallbacks.onDeviceReady(device);
        });
    }

    private static void offerLockService(BluetoothGatt gatt) {
        BluetoothGattService s = new BluetoothGattService(LOCK_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        s.addCharacteristic(new BluetoothGattCharacteristic(LOCK_TX, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        s.addCharacteristic(new BluetoothGattCharacteristic(LOCK_RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        try { // the host here is Robolectric, which keeps a GATT's services in its shadow
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, s);
        } catch (ReflectiveOperationException e) {
            Log.w("BleManager", "no host for the lock's service", e);
        }
        gatt.discoverServices();
    }

    protected boolean enableNotifications(BluetoothGattCharacteristic characteristic) {
        // Only remembers the characteristic; the library also writes the client configuration
        // descriptor to the device.
        notifying = characteristic;
        return characteristic != null;
    }

    // The lock answers every command with its header and result 0 (done).
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        if (gatt == null || characteristic == null || data == null || data.length == 0) {
            return false;
        }
        log("write " + Arrays.toString(data));
        characteristic.setValue(data);
        getGattCallback().onCharacteristicWrite(gatt, characteristic);
        if (notifying != null) {
            notifying.setValue(new byte[]{data[0], 0});
            getGattCallback().onCharacteristicNotified(gatt, notifying);
        }
        return true;
    }

    public boolean requestMtu(int mtu) {
        if (gatt == null) {
            return false;
        }
        // Reports the requested MTU as granted at once; the library waits for the value negotiated
        // with the device.
        getGattCallback().onMtuChanged(mtu);
        return true;
    }

    public boolean disconnect() {
        if (gatt == null || device == null) {
            return false;
        }
        // Calls the callbacks directly and never calls gatt.disconnect(); the library tears down
        // the link and reports only once the device is gone.
        mCallbacks.onDeviceDisconnecting(device);
        notifying = null;
        getGattCallback().onDeviceDisconnected();
        mCallbacks.onDeviceDisconnected(gatt, device);
        return true;
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    public abstract class BleManagerGattCallback {
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        protected abstract Deque<Request> initGatt(BluetoothGatt gatt);

        protected abstract void onDeviceDisconnected();

        protected void onDeviceReady() {
        }

        protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onMtuChanged(int mtu) {
        }
    }
}
