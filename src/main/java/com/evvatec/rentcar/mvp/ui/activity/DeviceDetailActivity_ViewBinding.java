/*
 * Looks up the title bar and eight detail text views in the detail activity's view tree, stores
 * them in its fields, and sets them all back to null on unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.hardware_tv = Utils.findRequiredViewAsType(source, R.id.hardware_tv, "field 'hardware_tv'", TextView.class);
    target.online_tv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'online_tv'", TextView.class);
    target.is_bind_tv = Utils.findRequiredViewAsType(source, R.id.is_bind_tv, "field 'is_bind_tv'", TextView.class);
    target.add_time_tv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.vin_tv = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'vin_tv'", TextView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.color_tv = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'color_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references the activity held.
    target.mTitleBar = null;
    target.hardware_tv = null;
    target.online_tv = null;
    target.is_bind_tv = null;
    target.add_time_tv = null;
    target.car_num_tv = null;
    target.vin_tv = null;
    target.type_name_tv = null;
    target.color_tv = null;
  }
}
