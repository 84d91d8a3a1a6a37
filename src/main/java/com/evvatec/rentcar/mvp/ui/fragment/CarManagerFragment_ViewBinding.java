/*
 * Binds CarManagerFragment's views and sends clicks on dismiss_rel and more_type_iv to its
 * OnClick. slLayout and viewPager are found under the ids car_slLayout and car_viewPage, which
 * differ from their field names. unbind clears all six fields and both listeners and may run only
 * once.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.SlidingTabLayout;

public class CarManagerFragment_ViewBinding implements Unbinder {
  private CarManagerFragment target;

  /**
   * These views are kept so unbind can detach the listeners set on them.
   */
  private View view2131296652;

  private View view2131297231;

  @UiThread
  public CarManagerFragment_ViewBinding(final CarManagerFragment target, View source) {
    this.target = target;

    View view;
    // dismiss_rel is both a field and a click source, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.dismiss_rel, "field 'dismiss_rel' and method 'OnClick'");
    target.dismiss_rel = Utils.castView(view, R.id.dismiss_rel, "field 'dismiss_rel'", RelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.car_slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_viewPage, "field 'viewPager'", ViewPager.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    // more_type_iv has no field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.more_type_iv, "method 'OnClick'");
    view2131297231 = view;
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
    CarManagerFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismiss_rel = null;
    target.llCar = null;
    target.slLayout = null;
    target.viewPager = null;
    target.tvNoData = null;
    target.llTab = null;

    // Removing the listeners stops the views from referencing the fragment.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
