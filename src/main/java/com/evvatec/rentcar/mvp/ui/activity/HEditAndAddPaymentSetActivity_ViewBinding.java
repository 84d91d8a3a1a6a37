/*
 * Binds HEditAndAddPaymentSetActivity's single title-bar field from its layout and clears it on
 * unbind. There are no click listeners, so the binding holds only the target.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HEditAndAddPaymentSetActivity_ViewBinding implements Unbinder {
  private HEditAndAddPaymentSetActivity target;

  @UiThread
  public HEditAndAddPaymentSetActivity_ViewBinding(HEditAndAddPaymentSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HEditAndAddPaymentSetActivity_ViewBinding(HEditAndAddPaymentSetActivity target,
      View source) {
    this.target = target;

    // Throws if mTitleBar is missing from source or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HEditAndAddPaymentSetActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
