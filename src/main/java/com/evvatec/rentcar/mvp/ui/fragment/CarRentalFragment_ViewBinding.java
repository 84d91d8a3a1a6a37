/*
 * ButterKnife binding for CarRentalFragment. It assigns the two tab TextViews and the two frames
 * from the fragment's root view, and routes clicks on both tabs to the fragment's OnClick method.
 * References to the clickable views are kept so that unbind can remove their listeners, and unbind
 * also nulls every bound field.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class CarRentalFragment_ViewBinding implements Unbinder {
  private CarRentalFragment target;

  /**
   * Kept only so unbind can detach the listener from this exact view.
   */
  private View carTabTvView;

  private View orderTabTvView;

  public CarRentalFragment_ViewBinding(final CarRentalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_tab_tv, "field 'car_tab_tv' and method 'OnClick'");
    target.car_tab_tv = Utils.castView(view, R.id.car_tab_tv, "field 'car_tab_tv'", TextView.class);
    carTabTvView = view;
    // DebouncingOnClickListener passes the clicked view to OnClick, which compares its id with
    // car_tab_tv to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tab_tv, "field 'order_tab_tv' and method 'OnClick'");
    target.order_tab_tv = Utils.castView(view, R.id.order_tab_tv, "field 'order_tab_tv'", TextView.class);
    orderTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The frames are bound as plain Views, since showCar changes only their visibility.
    target.car_frame = Utils.findRequiredViewAsType(source, R.id.car_frame, "field 'car_frame'", View.class);
    target.order_frame = Utils.findRequiredViewAsType(source, R.id.order_frame, "field 'order_frame'", View.class);
  }

  @Override
  public void unbind() {
    CarRentalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_tab_tv = null;
    target.order_tab_tv = null;
    target.car_frame = null;
    target.order_frame = null;

    // Listeners are cleared so the views no longer call into the fragment after unbinding.
    carTabTvView.setOnClickListener(null);
    carTabTvView = null;
    orderTabTvView.setOnClickListener(null);
    orderTabTvView = null;
  }
}
