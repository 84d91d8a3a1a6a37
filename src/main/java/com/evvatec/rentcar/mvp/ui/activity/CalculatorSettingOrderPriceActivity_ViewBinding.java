/*
 * Binds the order price screen by looking up the title bar and the price edit text under a root
 * view and storing them in the activity's fields. unbind() nulls both fields and may run only once
 * after construction.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CalculatorSettingOrderPriceActivity_ViewBinding implements Unbinder {
  private CalculatorSettingOrderPriceActivity target;

  public CalculatorSettingOrderPriceActivity_ViewBinding(CalculatorSettingOrderPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorSettingOrderPriceActivity_ViewBinding(final CalculatorSettingOrderPriceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredViewAsType throws if price_et is missing or is not an EditText, so a layout
    // change surfaces at bind time, not at first use.
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
  }

  @Override
  public void unbind() {
    CalculatorSettingOrderPriceActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields a second time without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.price_et = null;
  }
}
