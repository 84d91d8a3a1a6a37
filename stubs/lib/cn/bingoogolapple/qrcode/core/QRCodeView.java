/* Stand-in for BGA QRCode (cn.bingoogolapple.qrcode), the camera scanner: it "sees" the code in system property rentcar.scan.code. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens no camera, unlike BGA QRCode, so onScanQRCodeOpenCameraError is never called here.
     */
    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    // a code in front of the camera is found once spotting starts
    public void startSpot() {
        spotting = true;
        final String code = System.getProperty("rentcar.scan.code");
        if (code != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (spotting && delegate != null) {
                    spotting = false;
                    delegate.onScanQRCodeSuccess(code);
                }
            });
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
