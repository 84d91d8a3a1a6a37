/*
 * Connects ChooseAddCarOrBatteryActivity's title bar and two check icons to views in its layout.
 * It also sends clicks on the car row, the battery row and the commit button to the activity's
 * OnClick. Each lookup throws if a required view is missing or has the wrong type. The three
 * click-bound rows are kept so that unbind can detach their listeners.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ChooseAddCarOrBatteryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  private ChooseAddCarOrBatteryActivity target;

  /**
   * This and the next two fields keep the click-bound views for unbind.
   */
  private View view7f0900de;

  private View view7f090082;

  private View view7f090130;

  @UiThread
  public ChooseAddCarOrBatteryActivity_ViewBinding(ChooseAddCarOrBatteryActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddCarOrBatteryActivity_ViewBinding(final ChooseAddCarOrBatteryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
    target.battery_iv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'battery_iv'", ImageView.class);
    // The rows are bound only for clicks, so they are not assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.car_ll, "method 'OnClick'");
    view7f0900de = view;
    // Debouncing filters out rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_ll, "method 'OnClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view7f090130 = view;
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
    ChooseAddCarOrBatteryActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.car_iv = null;
    target.battery_iv = null;

    // Listeners are removed first so the views stop calling into the activity after unbind.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
