/*
 * Binds the activity's views by id, wires the add button's click to its OnClick method, and clears
 * both on unbind. The one-argument constructor uses the window's decor view as the lookup root.
 * The stored button reference lets unbind detach the listener it attached.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatteryManagementActivity_ViewBinding implements Unbinder {
  private BatteryManagementActivity target;

  private View addCarTypeTvView;

  @UiThread
  public BatteryManagementActivity_ViewBinding(BatteryManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryManagementActivity_ViewBinding(final BatteryManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_type_rv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'car_type_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_car_type_tv, "field 'add_car_type_tv' and method 'OnClick'");
    target.add_car_type_tv = Utils.castView(view, R.id.add_car_type_tv, "field 'add_car_type_tv'", TextView.class);
    addCarTypeTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryManagementActivity target = this.target;
    // A second unbind call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.car_type_rv = null;
    target.refresh_layout = null;
    target.add_car_type_tv = null;

    // Removing the listener drops the reference it holds to the activity.
    addCarTypeTvView.setOnClickListener(null);
    addCarTypeTvView = null;
  }
}
