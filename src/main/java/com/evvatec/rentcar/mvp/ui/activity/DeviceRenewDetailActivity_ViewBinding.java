/*
 * Assigns DeviceRenewDetailActivity's title bar, record list and three text views from its view
 * tree and clears them on unbind. No click handlers are bound. The constructor throws on any
 * missing or mistyped id, and unbind can run only once per binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class DeviceRenewDetailActivity_ViewBinding implements Unbinder {
  private DeviceRenewDetailActivity target;

  public DeviceRenewDetailActivity_ViewBinding(DeviceRenewDetailActivity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRenewDetailActivity_ViewBinding(final DeviceRenewDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.renew_record_rv = Utils.findRequiredViewAsType(source, R.id.renew_record_rv, "field 'renew_record_rv'", RecyclerView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRenewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.mTitleBar = null;
    target.renew_record_rv = null;
    target.money_tv = null;
    target.pay_type_tv = null;
    target.time_tv = null;
  }
}
