/*
 * Connects ChooseBatteryTypeActivity's title bar and list to views in its layout, with lookups
 * from the window's decor view. It sends clicks on the next button to the activity's OnClick
 * through a debouncing listener. A missing or wrongly typed view makes the lookup throw. unbind
 * nulls the fields and detaches the next button's listener, and a second call throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ChooseBatteryTypeActivity_ViewBinding implements Unbinder {
  private ChooseBatteryTypeActivity target;

  /**
   * Keeps the next button so unbind can remove its click listener.
   */
  private View view7f0903e4;

  @UiThread
  public ChooseBatteryTypeActivity_ViewBinding(ChooseBatteryTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBatteryTypeActivity_ViewBinding(final ChooseBatteryTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_type_rv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'car_type_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'OnClick'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBatteryTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.car_type_rv = null;

    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
