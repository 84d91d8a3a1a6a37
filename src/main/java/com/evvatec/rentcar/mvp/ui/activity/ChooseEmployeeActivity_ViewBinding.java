/*
 * Fills ChooseEmployeeActivity's title bar and employee list fields from its view tree and clears
 * them on unbind. No click handlers are bound here, because row taps go through the list adapter's
 * item listener. A missing id makes the constructor throw, and so does a second unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ChooseEmployeeActivity_ViewBinding implements Unbinder {
  private ChooseEmployeeActivity target;

  public ChooseEmployeeActivity_ViewBinding(ChooseEmployeeActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseEmployeeActivity_ViewBinding(final ChooseEmployeeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.employee_rv = Utils.findRequiredViewAsType(source, R.id.employee_rv, "field 'employee_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseEmployeeActivity target = this.target;
    // Nulling target first makes a repeat call throw instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.employee_rv = null;
  }
}
