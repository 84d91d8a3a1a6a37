/*
 * Wires two views of the calculator settings screen into the activity: the constructor looks up
 * the title bar and the recycler view by id under a root view and stores them in the activity's
 * fields. unbind() hands them back by nulling those fields, and it must be called once only, after
 * the constructor.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CalculatorSettingActivity_ViewBinding implements Unbinder {
  private CalculatorSettingActivity target;

  public CalculatorSettingActivity_ViewBinding(CalculatorSettingActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole window;
    // the activity's content must already be set by then.
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorSettingActivity_ViewBinding(final CalculatorSettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalculatorSettingActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
