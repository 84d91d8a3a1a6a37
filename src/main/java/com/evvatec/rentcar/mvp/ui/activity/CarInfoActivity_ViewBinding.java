/*
 * Wires a CarInfoActivity to its views: the constructor assigns eleven view fields from the given
 * root and routes clicks on commit_tv to the activity's OnClick. unbind nulls those fields,
 * detaches that one listener, and may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.youth.banner.Banner;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value here means the bindings were already cleared.
   */
  private CarInfoActivity target;

  /**
   * Holds commit_tv only so unbind can remove its listener, because the activity has no field for
   * that view.
   */
  private View view2131296560;

  /**
   * Searches the window's decor view, so the activity's layout has to be set before this is
   * called, or the required lookups throw.
   */
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, so any layout used
    // with CarInfoActivity needs all eleven ids and commit_tv.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    target.car_vin_tv = Utils.findRequiredViewAsType(source, R.id.car_vin_tv, "field 'car_vin_tv'", TextView.class);
    target.car_color_tv = Utils.findRequiredViewAsType(source, R.id.car_color_tv, "field 'car_color_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.money_day_tv = Utils.findRequiredViewAsType(source, R.id.money_day_tv, "field 'money_day_tv'", TextView.class);
    target.money_month_tv = Utils.findRequiredViewAsType(source, R.id.money_month_tv, "field 'money_month_tv'", TextView.class);
    target.car_type_tv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'car_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view2131296560 = view;
    // The debounced listener sends the clicked view to OnClick, which ignores any view whose id is
    // not commit_tv; a quick double tap normally gets through once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.banner = null;
    target.address_tv = null;
    target.car_num_tv = null;
    target.device_num_tv = null;
    target.car_vin_tv = null;
    target.car_color_tv = null;
    target.money_tv = null;
    target.money_day_tv = null;
    target.money_month_tv = null;
    target.car_type_tv = null;

    // Detaching the listener stops a click after unbind from reaching the activity through this
    // object.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
