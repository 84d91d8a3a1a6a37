/*
 * Attaches six views from the order screen's inflated layout to an OrderFragment's fields and
 * later clears them. The constructor must run against a view that already contains every id, and
 * unbind may be called once, after which the binding keeps no reference to the fragment.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evvatec.rentcar.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // is not of the requested class, so a layout change breaks binding immediately.
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.slLayout2 = Utils.findRequiredViewAsType(source, R.id.slLayout2, "field 'slLayout2'", SlidingTabLayout.class);
    // Field names and ids differ here (viewPager uses viewPage, viewPager2 uses viewPageBattery);
    // renaming one side needs the other kept in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPageBattery, "field 'viewPager2'", ViewPager.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'linearLayout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slLayout = null;
    target.slLayout2 = null;
    target.viewPager = null;
    target.viewPager2 = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
  }
}
