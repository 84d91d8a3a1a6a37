/*
 * Binds ShopOderFragment's slLayout, a SlidingTabLayout, and its viewPager from source, failing at
 * bind time if either id is missing or of the wrong type. unbind() nulls both fields once and
 * throws if it is called again.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ShopOderFragment_ViewBinding implements Unbinder {
  private ShopOderFragment target;

  public ShopOderFragment_ViewBinding(final ShopOderFragment target, View source) {
    this.target = target;

    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopOderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slLayout = null;
    target.viewPager = null;
  }
}
