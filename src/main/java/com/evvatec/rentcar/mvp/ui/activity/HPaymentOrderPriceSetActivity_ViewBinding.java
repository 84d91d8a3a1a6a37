/*
 * Connects the views of HPaymentOrderPriceSetActivity to its bound fields and clears them again.
 * The constructor looks each view up by id inside a source view and stores it on the target.
 * unbind nulls those fields and then refuses any second call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HPaymentOrderPriceSetActivity_ViewBinding implements Unbinder {
  private HPaymentOrderPriceSetActivity target;

  @UiThread
  public HPaymentOrderPriceSetActivity_ViewBinding(HPaymentOrderPriceSetActivity target) {
    // With no source given, the search covers the window's decor view, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPaymentOrderPriceSetActivity_ViewBinding(HPaymentOrderPriceSetActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type,
    // so a layout lacking either view fails here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.payment_order_rv = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'payment_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPaymentOrderPriceSetActivity target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.payment_order_rv = null;
  }
}
