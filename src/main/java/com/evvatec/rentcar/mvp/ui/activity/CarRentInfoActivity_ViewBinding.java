/*
 * Binds the views of a CarRentInfoActivity layout to the activity's fields and routes two views'
 * clicks to its OnClick method, then undoes all of this in unbind. The constructor looks up each
 * view by id under a source view, throwing if an id is missing or the view has the wrong type.
 * unbind may run only once after construction; it nulls every bound field and detaches both click
 * listeners.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CarRentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private CarRentInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on the renew-detail view.
   */
  private View view7f080255;

  /**
   * Kept only so unbind can remove the listener set on phone_tv.
   */
  private View phoneTvView;

  public CarRentInfoActivity_ViewBinding(CarRentInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarRentInfoActivity_ViewBinding(final CarRentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.none_rel = Utils.findRequiredViewAsType(source, R.id.none_rel, "field 'none_rel'", RelativeLayout.class);
    // Looked up once as a plain View so the same object becomes the cast field and the host of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phone_tv' and method 'OnClick'");
    target.phone_tv = Utils.castView(view, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    phoneTvView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    target.car_vin_tv = Utils.findRequiredViewAsType(source, R.id.car_vin_tv, "field 'car_vin_tv'", TextView.class);
    target.car_color_tv = Utils.findRequiredViewAsType(source, R.id.car_color_tv, "field 'car_color_tv'", TextView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.rent_type_tv = Utils.findRequiredViewAsType(source, R.id.rent_type_tv, "field 'rent_type_tv'", TextView.class);
    target.rent_time_tv = Utils.findRequiredViewAsType(source, R.id.rent_time_tv, "field 'rent_time_tv'", TextView.class);
    target.rent_money_tv = Utils.findRequiredViewAsType(source, R.id.rent_money_tv, "field 'rent_money_tv'", TextView.class);
    // This view gets only a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.renew_detail_ll, "method 'OnClick'");
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarRentInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.none_rel = null;
    target.phone_tv = null;
    target.car_num_tv = null;
    target.device_num_tv = null;
    target.car_vin_tv = null;
    target.car_color_tv = null;
    target.order_num_tv = null;
    target.order_time_tv = null;
    target.money_tv = null;
    target.type_name_tv = null;
    target.rent_type_tv = null;
    target.rent_time_tv = null;
    target.rent_money_tv = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
