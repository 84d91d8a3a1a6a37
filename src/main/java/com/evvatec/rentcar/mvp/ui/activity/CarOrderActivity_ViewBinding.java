/*
 * Looks up the title bar, refresh layout and order list in the order screen's layout, stores them
 * in the activity's fields, and clears them again in unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarOrderActivity_ViewBinding implements Unbinder {
  private CarOrderActivity target;

  public CarOrderActivity_ViewBinding(CarOrderActivity target) {
    // Uses the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarOrderActivity_ViewBinding(CarOrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.car_order_rv = Utils.findRequiredViewAsType(source, R.id.car_order_rv, "field 'car_order_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarOrderActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refresh_layout = null;
    target.car_order_rv = null;
  }
}
