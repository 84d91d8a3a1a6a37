/* Stand-in for the Xiaoan SDK's scanner (Nordic scanner-compat): it finds the BLE lock whose IMEI is the system property rentcar.ble.imei. */
package com.cyvivan.sdk.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.cyvivan.sdk.utils.GattUtil;
import com.cyvivan.sdk.utils.Util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothLeScannerCompat {
    private static final BluetoothLeScannerCompat SCANNER = new BluetoothLeScannerCompat();
    private static final int LOCK_ADVERTISED = 0x5841; // the service number the lock advertises
    private final List<ScanCallback> scanning = new ArrayList<>();

    public static BluetoothLeScannerCompat getScanner() {
        return SCANNER;
    }

    /**
     * Settings are ignored and at most one result is posted per call; a real scan keeps reporting
     * each matching advertisement it hears until stopScan.
     */
    public void startScan(List<ScanFilter> filters, ScanSettings settings, final ScanCallback callback) {
        scanning.add(callback);
        String imei = System.getProperty("rentcar.ble.imei");
        if (imei == null || imei.length() < 12 || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return;
        }
        UUID advertised = GattUtil.toUuid(LOCK_ADVERTISED);
        boolean match = filters == null || filters.isEmpty();
        for (int i = 0; !match && i < filters.size(); i++) {
            match = filters.get(i).getServiceUuid() == null || filters.get(i).getServiceUuid().getUuid().equals(advertised);
        }
        if (!match) {
            return;
        }
        // advertising data: flags, 16-bit service UUID, complete local name (the IMEI's last 12 digits)
        byte[] name = imei.substring(imei.length() - 12).getBytes();
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) LOCK_ADVERTISED, (byte) (LOCK_ADVERTISED >> 8), (byte) (name.length + 1), 0x09}, 0, 9);
        ad.write(name, 0, name.length);
        final ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Util.convertImeiToAddr(imei)),
                new ScanRecord(ad.toByteArray()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scanning.contains(callback)) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        });
    }

    public void stopScan(ScanCallback callback) {
        scanning.remove(callback);
    }
}
