/*
 * Binds QrScanActivity's ZXingView field and routes debounced clicks on back_iv to the activity's
 * OnClick. unbind clears both and may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evvatec.rentcar.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  private View backIvView;

  public QrScanActivity_ViewBinding(QrScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    // back_iv has no activity field, so its view is kept in backIvView, where unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrScanActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
