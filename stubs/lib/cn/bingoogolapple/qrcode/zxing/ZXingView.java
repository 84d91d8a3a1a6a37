/* Stand-in for BGA QRCode (cn.bingoogolapple.qrcode), the camera scanner: it "sees" the code in system property rentcar.scan.code. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
