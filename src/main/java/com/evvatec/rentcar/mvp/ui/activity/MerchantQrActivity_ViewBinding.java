/*
 * Fills MerchantQrActivity's title bar, QR image and list fields from the given view, and routes
 * clicks on the save view to the activity's OnClick. All lookups are required, so a missing id
 * fails during construction. unbind nulls the fields, detaches the save listener and may run only
 * once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class MerchantQrActivity_ViewBinding implements Unbinder {
  private MerchantQrActivity target;

  private View saveTvView;

  public MerchantQrActivity_ViewBinding(MerchantQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantQrActivity_ViewBinding(final MerchantQrActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.qr_iv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qr_iv'", ImageView.class);
    target.recycler_eq = Utils.findRequiredViewAsType(source, R.id.recycler_eq, "field 'recycler_eq'", RecyclerView.class);
    // The save view is only a click source; the binding keeps the reference itself so unbind can
    // remove its listener. Rapid repeat taps are ignored before OnClick.
    saveTvView = Utils.findRequiredView(source, R.id.save_tv, "method 'OnClick'");
    saveTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantQrActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.qr_iv = null;
    target.recycler_eq = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
