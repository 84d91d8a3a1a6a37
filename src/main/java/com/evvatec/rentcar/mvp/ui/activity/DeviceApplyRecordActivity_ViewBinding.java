/*
 * Looks up the title bar, refresh layout and record list in the activity's view tree, stores them
 * in its fields, and sets those fields back to null on unbind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceApplyRecordActivity_ViewBinding implements Unbinder {
  private DeviceApplyRecordActivity target;

  @UiThread
  public DeviceApplyRecordActivity_ViewBinding(DeviceApplyRecordActivity target) {
    // With no root view given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceApplyRecordActivity_ViewBinding(DeviceApplyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // so a missing view fails here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.device_record_rv = Utils.findRequiredViewAsType(source, R.id.device_record_rv, "field 'device_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceApplyRecordActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refresh_layout = null;
    target.device_record_rv = null;
  }
}
