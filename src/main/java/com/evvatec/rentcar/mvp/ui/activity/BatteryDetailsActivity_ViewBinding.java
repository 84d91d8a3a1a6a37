/*
 * Binds BatteryDetailsActivity's title bar, two price inputs and status image to the activity's
 * fields, and routes clicks on the status image and the commit view to the activity's OnClick.
 * Every lookup is required, so the content view must be set before construction and a missing id
 * fails at once. unbind reverses all of it and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class BatteryDetailsActivity_ViewBinding implements Unbinder {
  private BatteryDetailsActivity target;

  private View statusIvView;

  private View commitTvView;

  public BatteryDetailsActivity_ViewBinding(BatteryDetailsActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryDetailsActivity_ViewBinding(final BatteryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.day_price_et = Utils.findRequiredViewAsType(source, R.id.day_price_et, "field 'day_price_et'", EditText.class);
    target.month_price_et = Utils.findRequiredViewAsType(source, R.id.month_price_et, "field 'month_price_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.status_iv, "field 'status_iv' and method 'OnClick'");
    target.status_iv = Utils.castView(view, R.id.status_iv, "field 'status_iv'", ImageView.class);
    // Kept so unbind can still detach the listener after the activity field is nulled.
    statusIvView = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The commit view is only a click source, so no activity field holds it.
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryDetailsActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.day_price_et = null;
    target.month_price_et = null;
    target.status_iv = null;

    statusIvView.setOnClickListener(null);
    statusIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
