/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.ble.scanner;

public class ScanSettings {
    public static final int SCAN_MODE_LOW_LATENCY = 2;
    public static final int CALLBACK_TYPE_ALL_MATCHES = 1;

    public static final class Builder {
        public Builder setLegacy(boolean legacy) {
            return this;
        }

        public Builder setScanMode(int scanMode) {
            return this;
        }

        public Builder setUseHardwareBatchingIfSupported(boolean use) {
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings();
        }
    }
}
