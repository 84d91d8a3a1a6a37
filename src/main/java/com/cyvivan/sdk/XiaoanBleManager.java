/*
 * Drives a BLE serial-port link to one device chosen by IMEI. connectToIMEI either asks the user
 * to turn Bluetooth on or starts a filtered scan, and the scan callback connects to the first
 * matching result. The GATT callback then binds a TX and an RX characteristic from the serial-port
 * service and enables notifications on RX. Each send writes to TX and hands a ResponseTask to a
 * single-thread executor, which takes the next packet that notifications or indications pushed
 * into the shared bounded responseQueue. The queue is emptied on disconnect, on device ready and
 * in disconnect(), and onDestroy stops scanning, closes the link and shuts the executor down.
 */
package com.cyvivan.sdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import com.cyvivan.sdk.ble.ble.BleManager;
import com.cyvivan.sdk.ble.ble.Request;
import com.cyvivan.sdk.ble.model.BleError;
import com.cyvivan.sdk.ble.model.Response;
import com.cyvivan.sdk.ble.scanner.BluetoothLeScannerCompat;
import com.cyvivan.sdk.ble.scanner.ScanFilter;
import com.cyvivan.sdk.ble.scanner.ScanResult;
import com.cyvivan.sdk.ble.scanner.ScanSettings;
import com.cyvivan.sdk.listeners.BleCallback;
import com.cyvivan.sdk.log.Logger;
import com.cyvivan.sdk.utils.GattUtil;
import com.cyvivan.sdk.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class XiaoanBleManager extends BleManager<SerialPortManagerCallbacks> {
    /**
     * Set during service discovery and reset to null on disconnect, so send uses this being null
     * to fail fast with ERR_UNKNOWN.
     */
    BluetoothGattCharacteristic txCharacteristic;
    BluetoothGattCharacteristic rxCharacteristic;
    XiaoanBleApiClient client;
    private String imei = "";
    /**
     * Read by the scan callback on a match; when false, scanning continues after connect is
     * called.
     */
    private boolean stopScanOnFound = true;
    private Context context;
    //响应报文堵塞队列
    ArrayBlockingQueue<byte[]> responseQueue = new ArrayBlockingQueue<>(10);

    /**
     * One worker thread, so ResponseTasks run strictly in submit order, and each may block up to
     * 10 seconds before the next one starts.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Both characteristics come from the serial-port service whose UUIDs the api client holds.
     */
    private final BleManagerGattCallback gattCallback = new BleManagerGattCallback() {
        @Override
        public boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(client.serialPortServiceUUid);
            if (service != null) {
                txCharacteristic = service.getCharacteristic(client.serialPortTxCharacteristicUUid);
                rxCharacteristic = service.getCharacteristic(client.serialPortRxCharacteristicUUid);
            }

            boolean writeRequest = false;
            if (txCharacteristic != null) {
                final int rxProperties = txCharacteristic.getProperties();
                writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
            }

            // The device counts as supported only if both TX and RX exist; if the service is
            // missing, both fields keep their earlier values, which are null after a disconnect.
            return txCharacteristic != null && rxCharacteristic != null;
        }

        @Override
        public Deque<Request> initGatt(final BluetoothGatt gatt) {
            // Device replies arrive as notifications on RX and feed responseQueue through
            // onCharacteristicNotified.
            enableNotifications(rxCharacteristic);
            return null;
        }

        @Override
        public void onDeviceDisconnected() {
            txCharacteristic = null;
            rxCharacteristic = null;
            // Dropping stale packets here keeps a reply from an old link from being matched to a
            // request on the next one.
            if (responseQueue.size() > 0) {
                responseQueue.clear();
            }
        }

        @Override
        public void onDeviceReady() {
            super.onDeviceReady();
            if (responseQueue.size() > 0) {
                responseQueue.clear();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicRead(gatt, characteristic);
            byte[] data = characteristic.getValue();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
        }

        @Override
        public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicNotified(gatt, characteristic);
            byte[] data = characteristic.getValue();
            // When the 10-slot queue is full, the oldest packet is dropped to make room, so the
            // 11th unread packet evicts the 1st.
            if (!responseQueue.offer(data)) {
                responseQueue.poll();
                responseQueue.offer(data);
            }
        }

        @Override
        public void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicIndicated(gatt, characteristic);
            byte[] data = characteristic.getValue();
            // Indications are queued the same way as notifications, so a ResponseTask cannot tell
            // them apart.
            if (!responseQueue.offer(data)) {
                responseQueue.poll();
                responseQueue.offer(data);
            }
        }

        @Override
        public void onMtuChanged(final int mtu) {
            super.onMtuChanged(mtu);
        }
    };

    private com.cyvivan.sdk.ble.scanner.ScanCallback scanCallback = new com.cyvivan.sdk.ble.scanner.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Every scan result goes to the client's listener first, whether or not it matches the
            // IMEI.
            if (client.scanResultCallback != null) {
                client.scanResultCallback.onResult(result);
            }
            String recordName = null;
            if (result.getScanRecord() != null)
                recordName = Util.parseFromBytes(result.getScanRecord().getBytes(), result.getDevice().getName());
            // A match is either an exact device address equal to the one Util.convertImeiToAddr
            // derives from the IMEI, or a 12-character name parsed from the scan record that ends
            // the IMEI. For example, IMEI 861234567890123 matches the name 234567890123.
            if (Util.convertImeiToAddr(imei).equals(result.getDevice().getAddress()) ||
                    (!TextUtils.isEmpty(recordName) && recordName.length() == 12 && imei.endsWith(recordName)))
            {
                // Connect is issued before the scan stops, and only when stopScanOnFound is false
                // can later results for the same device call connect again.
                connect(result.getDevice());
                if (stopScanOnFound) {
                    BluetoothLeScannerCompat scanner =
                            BluetoothLeScannerCompat.getScanner();
                    if (scanner != null)
                        scanner.stopScan(scanCallback);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    public XiaoanBleManager(Context context, XiaoanBleApiClient apiClient) {
        super(context);
        this.context = context;
        client = apiClient;
        // The logger is installed only when the client enables logging, and the same flag gates
        // the send and receive traces below.
        if (client.mLogEnable)
            setLogger(Logger.newSession(context.getApplicationContext(), null, "blemanager : ", "blemanager : "));
    }

    @Override
    public BleManagerGattCallback getGattCallback() {
        return gattCallback;
    }

    public void connectToIMEI(String imei) {
        this.connectToIMEI(imei, true);
    }

    public void connectToIMEI(String imei, boolean toStopScanOnFound) {
        this.imei = imei;
        // The scan may start before stopScanOnFound is assigned on the next line, so the flag must
        // not be read before this call returns.
        enableBluetoothAndScan(true);
        stopScanOnFound = toStopScanOnFound;
    }


    private void enableBluetoothAndScan(boolean request) {

        // With no Bluetooth adapter, nothing happens and no callback fires.
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter != null) {
            if (!mBtAdapter.isEnabled()) {
                Intent intentBtEnabled = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // 20019 makes onActivityResult start the scan once Bluetooth is on
                ((Activity) context).startActivityForResult(intentBtEnabled, request ? 20019 : 20018);
            } else {
                startScan();
            }
        }
    }


    private void startScan() {
        com.cyvivan.sdk.ble.scanner.BluetoothLeScannerCompat scanner =
                com.cyvivan.sdk.ble.scanner.BluetoothLeScannerCompat.getScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        List<ScanFilter> list = new ArrayList<>();
        // Only advertisements that carry the service UUID built from the client's broadcast number
        // pass the filter.
        list.add(new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(GattUtil.toUuid(client.broadcastServicePartialNumber)))
                .build());
        scanner.startScan(list, settings, scanCallback);


    }

    public void send(byte[] data) {
        send(data, null);
    }

    @Override
    public boolean disconnect() {
        if (responseQueue.size() > 0)
            responseQueue.clear();
        return super.disconnect();
    }

    public void send(byte[] data, BleCallback callback) {
        // Without a TX characteristic (not connected, or not yet discovered) the write is skipped
        // and the callback, if any, gets ERR_UNKNOWN at once.
        if (txCharacteristic == null) {
            if (callback != null) {
                callback.onResponse(new Response(BleError.ERR_UNKNOWN));
            }
            return;
        }
        if (client.mLogEnable)
            Log.d("Send cmd : ", Arrays.toString(data));
        writeCharacteristic(txCharacteristic, data);
        // The first byte of the request becomes the expected reply header, so data must hold at
        // least one byte.
        executor.submit(new ResponseTask(data[0], callback));
    }

    class ResponseTask implements Runnable {
        private byte responseHeader;
        private BleCallback callback;

        public ResponseTask(byte header, BleCallback callback) {
            this.responseHeader = header;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A task with no callback takes nothing from the queue, so its reply stays there for
            // the next task to poll.
            if (callback != null) {
                try {
                    // Waits up to 10 seconds for the next queued packet, whichever request it
                    // belongs to.
                    byte[] response = responseQueue.poll(10, TimeUnit.SECONDS);
                    if (client.mLogEnable)
                        Log.d("Recv rsp : ", Arrays.toString(response));
                    //通过比较协议头判断是否是同个报文的响应
                    if (response != null && response[0] == responseHeader)
                        callback.onResponse(new Response(response));
                    else
                        callback.onResponse(new Response(BleError.ERR_TIMEOUT));
                } catch (InterruptedException e) {
                    // Reached when shutdownNow in onDestroy interrupts a waiting task, so a
                    // pending callback still gets an answer.
                    callback.onResponse(new Response(BleError.ERR_UNKNOWN));
                    e.printStackTrace();
                }
            }
        }
    }


    public boolean isBluetoothStateOn() {
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBtAdapter != null && mBtAdapter.isEnabled();
    }

    public void stopScan() {
        BluetoothLeScannerCompat scanner =
                BluetoothLeScannerCompat.getScanner();
        if (scanner != null)
            scanner.stopScan(scanCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20019 restarts the scan here, and resultCode is not checked.
        if (requestCode == 20019) {
            startScan();
        }
    }

    public void onDestroy() {
        this.onDestroy(true);
    }

    public void onDestroy(boolean isAutoExit) {

        // Passing false leaves any running scan active and only closes the connection and stops
        // the executor.
        if (isAutoExit)
            stopScan();

        close();

        if (executor != null) {
            // Interrupts a task blocked in poll and discards tasks still waiting, whose callbacks
            // are then never called.
            executor.shutdownNow();
        }
    }

}
