/*
 * Builds a BLE client for a serial-port style GATT device and exposes connection control plus
 * device commands to callers. The nested Builder gathers settings with defaults, then build()
 * creates the client, its XiaoanBleManager, the gattCallbacks and a BleCmd made from the token,
 * and registers an adapter-state receiver. Each command method turns a command byte and payload
 * into a frame through BleCmd and hands it to the manager with the caller's callback. The GATT
 * callbacks pass connection events to the state listener and run a repeating RSSI read on a
 * private handler thread until onDestroy shuts everything down.
 */
package com.cyvivan.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.cyvivan.sdk.ble.ble.BluetoothStateReceiver;
import com.cyvivan.sdk.listeners.BleCallback;
import com.cyvivan.sdk.listeners.BleStateChangeListener;
import com.cyvivan.sdk.listeners.IXiaoanBleApi;
import com.cyvivan.sdk.listeners.ScanResultCallback;
import com.cyvivan.sdk.utils.BleCmd;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Ble Client,提供给外部进行API调用
 */

public class XiaoanBleApiClient implements IXiaoanBleApi {
    protected static final int SCAN_TIME_OUT = 30;//默认扫描超时时间（秒）
    protected static final int CONN_TIME_OUT = 10;//默认连接超时时间（秒）
    protected static final int READ_TIME_OUT = 10;//默认读取指令超时时间
    protected static final int READ_RSSI_INTERVAL = 0;//读取信号强度间隔，毫秒。不大于0为不读。

    /**
     * When setToken is never called, this empty array is what BleCmd receives as the token.
     */
    private static final byte[] DEFAULT_TOKEN = {};//默认Token
    /**
     * These three UUIDs are the Builder's starting values for the serial-port service and its Tx
     * and Rx characteristics, and each setter overrides one of them.
     */
    private static final UUID DEFAULT_SERIAL_PORT_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID DEFAULT_SERIAL_PORT_TX_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID DEFAULT_SERIAL_PORT_RX_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    private static SparseArrayCompat<String> STATUS_MESSAGES = new SparseArrayCompat<>();



    static {//适配器状态对应的描述
        // Keys 10 to 13 match Android's BluetoothAdapter STATE_OFF, STATE_TURNING_ON, STATE_ON and
        // STATE_TURNING_OFF. They are appended in ascending key order, so each append adds the
        // entry at the end.
        STATUS_MESSAGES.append(10, "适配器已关闭");
        STATUS_MESSAGES.append(11, "适配器打开中");
        STATUS_MESSAGES.append(12, "适配器已打开");
        STATUS_MESSAGES.append(13, "适配器关闭中");
        STATUS_MESSAGES.append(14, "");
        STATUS_MESSAGES.append(15, "");
        STATUS_MESSAGES.append(16, "");

    }

    /**
     * The token is passed to BleCmd once, during build(), so command frames use the token the
     * Builder held at that moment.
     */
    protected byte[] token;//外部传入的Token
    protected Long broadcastServicePartialNumber;//外部传入的广播包UUID片段
    protected UUID serialPortServiceUUid, serialPortTxCharacteristicUUid, serialPortRxCharacteristicUUid;//串口Rx，Tx，服务的UUID
    private int readRssiInterval = READ_RSSI_INTERVAL;//读取信号强度间隔，毫秒。不大于0为不读。

    private BluetoothStateReceiver bluetoothStateReceiver;//蓝牙广播接收器
    private Context context;
    /**
     * Only Builder.build() assigns bleManager and bleCmd, after the constructor has run. The
     * command and connection methods use them without a null check, so a client must come from
     * build().
     */
    private XiaoanBleManager bleManager;
    private BleCmd bleCmd;


    private BleStateChangeListener stateChangeListener = null;//BleClient ActionListener
    protected ScanResultCallback scanResultCallback = null;

    /**
     * onDeviceReady requests this value only when it is at least 23.
     */
    private int mtu = 23; //首选mtu

    protected boolean mLogEnable = false;
    /**
     * The handler is assigned on the background thread once its looper starts, so it can still be
     * null just after construction. For that reason every use checks it for null first.
     */
    private Handler handler;

    /**
     * The constructor is private and only Builder.build() calls it. The context passed in is not
     * stored here; registerStateReceiver stores it later.
     */
    private XiaoanBleApiClient(Context context, int readRssiInterval, byte[] token, long broadcastServicePartialNumber,
                               UUID serialPortServiceUUid, UUID serialPortTxCharacteristicUUid, UUID serialPortRxCharacteristicUUid,
                               BleStateChangeListener stateChangeListener, ScanResultCallback scanResultCallback, int mtu, boolean logEnable) {
        // 初始化变量
        this.readRssiInterval = readRssiInterval;
        this.token = token;
        this.broadcastServicePartialNumber = broadcastServicePartialNumber;
        this.serialPortServiceUUid = serialPortServiceUUid;
        this.serialPortTxCharacteristicUUid = serialPortTxCharacteristicUUid;
        this.serialPortRxCharacteristicUUid = serialPortRxCharacteristicUUid;
        this.stateChangeListener = stateChangeListener;
        this.scanResultCallback = scanResultCallback;
        mLogEnable = logEnable;
        this.mtu = mtu;


        // Creating the Handler inside onLooperPrepared binds it to this thread's looper, so
        // delayed RSSI reads run off the caller's thread.
        HandlerThread handlerThread = new HandlerThread("") {
            @Override
            protected void onLooperPrepared() {
                handler = new Handler(getLooper());
            }
        };
        handlerThread.start();


    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Until build() has created the manager, this call does nothing.
        if (bleManager != null) {
            bleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void registerStateReceiver(Context context) {
        // With a null context nothing is registered or stored, and onDestroy then skips
        // unregistering.
        if (context == null) {
            return;
        }
        this.context = context;

        // The receiver is created once and reused on later registrations.
        if (bluetoothStateReceiver == null) {
            bluetoothStateReceiver = new BluetoothStateReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver is registered on the application context, which is the same context
        // onDestroy unregisters from.
        context.getApplicationContext().registerReceiver(bluetoothStateReceiver, filter);
    }


    public boolean isLogEnable() {
        return mLogEnable;
    }

    private boolean requestMtu(int mtu) {
        // Returns false when no manager exists yet.
        if (bleManager != null) {
            return bleManager.requestMtu(mtu);
        }
        return false;
    }

    @Override
    public boolean isBluetoothAdapterOn() {
        return bleManager.isBluetoothStateOn();
    }

    @Override
    public void stopScan() {
        bleManager.stopScan();

    }

    @Override
    public void connectToIMEI(String imei) {
        bleManager.connectToIMEI(imei);
    }

    @Override
    public void connectToIMEI(String imei, boolean isRetry) {
        bleManager.connectToIMEI(imei, isRetry);
    }

    @Override
    public void disConnect() {
        bleManager.disconnect();
    }


    @Override
    public void setAcc(boolean status, BleCallback bleCallback) {
        // Every command method uses the same pattern: BleCmd builds a frame from a command byte
        // and payload, and the manager sends it, with the result going to bleCallback.
        byte[] cmd = bleCmd.buildCmd((byte) 39, new byte[]{});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void setDefend(boolean def, BleCallback bleCallback) {
        byte[] cmd = bleCmd.buildCmd((byte) 32, new byte[]{});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void setSaddle(boolean status, BleCallback bleCallback) {
        // When status is true the payload is {0}, and when false it is {1}. setBackWheel uses the
        // same mapping.
        byte[] cmd = bleCmd.buildCmd((byte) 36, new byte[]{status ? (byte) 0 : (byte) 1});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void setBackWheel(boolean status, BleCallback bleCallback) {
        byte[] cmd = bleCmd.buildCmd((byte) 37, new byte[]{status ? (byte) 0 : (byte) 1});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void setApn(String host, String port, String type, BleCallback bleCallback) {
        // The three values are joined in the order host, port, type. For example "host", "8080"
        // and "1" become "host,8080,1", which getBytes() encodes with the platform default
        // charset.
        List<String> args = Arrays.asList(host, port, type);
        String data = TextUtils.join(",", args);
        byte[] cmd = bleCmd.buildCmd((byte) 62, TextUtils.isEmpty(data) ? new byte[0] : data.getBytes());
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void findCar(BleCallback bleCallback) {
        // This sends command 40 with payload 5, which is the same frame playSound(5) produces.
        byte[] cmd = bleCmd.buildCmd((byte) 40, new byte[]{0x05});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void playSound(int times, BleCallback bleCallback) {
        // times is cast to a single byte, so only its low 8 bits are sent. For example, 300 is
        // sent as 44.
        byte[] cmd = bleCmd.buildCmd((byte) 40, new byte[]{(byte) times});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void getStatus(BleCallback bleCallback) {
        byte[] cmd = bleCmd.buildCmd((byte) 33, new byte[]{});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void restart(BleCallback bleCallback) {
        byte[] cmd = bleCmd.buildCmd((byte) 38, new byte[]{});
        bleManager.send(cmd, bleCallback);
    }

    @Override
    public void shutdown(BleCallback bleCallback) {
        byte[] cmd = bleCmd.buildCmd((byte) 48, new byte[]{});
        bleManager.send(cmd, bleCallback);
    }

    /**
     * 将蓝牙适配器状态回调给外部监听器
     */
    public void onBleAdapterStateChanged(int state) {
        // BluetoothStateReceiver is built with this client. The state value is handed on
        // unchanged, and nothing happens when no listener is set.
        if (stateChangeListener != null) {
            stateChangeListener.onBleAdapterStateChanged(state);
        }
    }

    public void onDestroy() {
        // The no-argument form always passes true.
        onDestroy(true);
    }

    public void onDestroy(boolean isWrap) {
        // Shutdown runs in three steps: first the manager is shut down, then pending RSSI posts
        // are cleared and the looper is quit so the thread can end, and finally the adapter
        // receiver is unregistered.
        bleManager.onDestroy(isWrap);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        }
        if (bluetoothStateReceiver != null && context != null) {
            context.getApplicationContext().unregisterReceiver(bluetoothStateReceiver);
        }
    }


    /**
     * This field initializer runs before the constructor body, so the object already exists when
     * build() hands it to the manager. Callbacks with a body forward to stateChangeListener when
     * one is set; the rest do nothing.
     */
    private SerialPortManagerCallbacks gattCallbacks = new SerialPortManagerCallbacks() {
        @Override
        public void onBatteryValueReceived(@NonNull BluetoothDevice device, int value) {

        }


        @Override
        public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        }

        @Override
        public void onDeviceConnected(@NonNull BluetoothGatt bluetoothGatt, @NonNull BluetoothDevice bluetoothDevice) {
            // With a positive interval, connecting starts the RSSI loop with one immediate read,
            // and onReadRemoteRssi then keeps it going.
            if (readRssiInterval > 0 && bluetoothGatt != null) {
                if (handler != null) {
                    // Clearing queued posts first drops any read still pending from an earlier
                    // connection.
                    handler.removeCallbacksAndMessages(null);
                }
                bluetoothGatt.readRemoteRssi();
            }
            if (stateChangeListener != null) {
                stateChangeListener.onConnect(bluetoothDevice);
            }
        }

        @Override
        public void onBonded(@NonNull BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothGatt bluetoothGatt, @NonNull BluetoothDevice bluetoothDevice) {
            if (stateChangeListener != null) {
                stateChangeListener.onDisConnect(bluetoothDevice);
            }
            // Removing the queued read here stops the RSSI loop for the lost connection.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }


        @Override
        public boolean shouldEnableBatteryLevelNotifications(@NonNull BluetoothDevice bluetoothDevice) {
            return false;
        }

        @Override
        public void onServicesDiscovered(@NonNull BluetoothDevice bluetoothDevice, boolean isPrimaryService) {

        }

        @Override
        public void onDeviceReady(@NonNull BluetoothDevice bluetoothDevice) {
            // 23 is the minimum ATT MTU in the BLE standard and also the default here. Values
            // below it skip the request entirely.
            if (mtu >= 23) {
                requestMtu(mtu);
            }

            if (stateChangeListener != null)
                stateChangeListener.onDeviceReady(bluetoothDevice);
        }


        @Override
        public void onLinklossOccur(@NonNull BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onBondingRequired(@NonNull BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onError(@NonNull BluetoothDevice bluetoothDevice, @NonNull String s, int i) {
            // The device and both remaining arguments are passed on unchanged.
            if (stateChangeListener != null)
                stateChangeListener.onError(bluetoothDevice, s, i);
        }

        @Override
        public void onDeviceNotSupported(@NonNull BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onReadRemoteRssi(@NonNull BluetoothGatt gatt, int rssi, int status) {
            // Each reading reaches the listener, even when the interval is 0 or less and no
            // further reads are scheduled.
            if (stateChangeListener != null)
                stateChangeListener.onReadRemoteRssi(rssi);

            // Removing earlier posts keeps at most one read queued. For example, with an interval
            // of 1000 there is a read at connect, then each result schedules the next read about
            // one second later, until disconnect or onDestroy clears the queue.
            if (handler != null && readRssiInterval > 0) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gatt.readRemoteRssi();
                    }
                }, readRssiInterval);
            }
        }
    };


    /**
     * Builder class for XiaoanBleApiClient
     */

    public static final class Builder {
        private int scanTimeout = SCAN_TIME_OUT;
        private BleStateChangeListener stateChangeListener = null;
        private Context context;

        private byte[] token = DEFAULT_TOKEN;

        /**
         * This value is stored in the client unchanged.
         */
        private Long broadcastServicePartialNumber = 0x5841L;
        private UUID serialPortServiceUUid = DEFAULT_SERIAL_PORT_SERVICE_UUID;
        private UUID serialPortTxCharacteristicUUid = DEFAULT_SERIAL_PORT_TX_UUID;
        private UUID serialPortRxCharacteristicUUid = DEFAULT_SERIAL_PORT_RX_UUID;

        private boolean logEnable = false;
        private ScanResultCallback scanResultCallback = null;

        /**
         * The default is 0, which means no RSSI reads unless setReadRssiInterval receives a
         * positive value.
         */
        private int readRssiInterval = READ_RSSI_INTERVAL;//读取信号强度间隔，毫秒。不大于0为不读。

        private int mtu = 23;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setReadRssiInterval(int interval) {
            this.readRssiInterval = interval;
            return this;
        }


        public Builder setToken(byte[] token) {
            this.token = token;
            return this;
        }

        public Builder setToken(int token) {
            // ByteBuffer writes big-endian by default, so 0x01020304 becomes {1, 2, 3, 4}.
            this.token = ByteBuffer.allocate(4).putInt(token).array();
            return this;
        }

        public Builder setBroadCastPartialNumber(long number) {
            this.broadcastServicePartialNumber = number;
            return this;
        }

        public Builder setBleStateChangeListener(BleStateChangeListener listener) {
            this.stateChangeListener = listener;
            return this;
        }

        public Builder setScanResultCallback(ScanResultCallback listener) {
            this.scanResultCallback = listener;
            return this;
        }

        public Builder setSerialPortServiceUUid(UUID serialPortServiceUUid) {
            this.serialPortServiceUUid = serialPortServiceUUid;
            return this;
        }


        public Builder setSerialPortTxCharacteristicUUid(UUID serialPortTxCharacteristicUUid) {
            this.serialPortTxCharacteristicUUid = serialPortTxCharacteristicUUid;
            return this;
        }


        public Builder setSerialPortRxCharacteristicUUid(UUID serialPortRxCharacteristicUUid) {
            this.serialPortRxCharacteristicUUid = serialPortRxCharacteristicUUid;
            return this;
        }

        /**
         * Values below 23 cause onDeviceReady to skip the MTU request.
         */
        public Builder setBleMtu(int mtu) {
            this.mtu = mtu;
            return this;
        }


        public XiaoanBleApiClient build() {




            // Construction comes first because the manager and BleCmd both need the finished
            // client and its token.
            XiaoanBleApiClient client = new XiaoanBleApiClient(context, readRssiInterval, token, broadcastServicePartialNumber,
                    serialPortServiceUUid, serialPortTxCharacteristicUUid, serialPortRxCharacteristicUUid,
                    stateChangeListener, scanResultCallback, mtu, logEnable);
            client.bleManager = new XiaoanBleManager(context, client);
            // The manager receives the client first, and the GATT callbacks are attached right
            // after.
            client.bleManager.setGattCallbacks(client.gattCallbacks);
            client.bleCmd = new BleCmd(client.token);

            // Registration comes last, once bleManager and bleCmd exist for anything the receiver
            // calls.
            client.registerStateReceiver(context);
            return client;
        }
    }
}
