/*
 * Finds the title bar, time label and list in the given view and stores them in EarningsActivity's
 * fields; unbind nulls them again. No click listeners are attached. Every lookup is required, so a
 * layout lacking one of the ids fails during construction.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.earnings_rv = Utils.findRequiredViewAsType(source, R.id.earnings_rv, "field 'earnings_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.time_tv = null;
    target.earnings_rv = null;
  }
}
