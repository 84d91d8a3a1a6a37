/*
 * Binds the title bar, tab strip and pager of DistributionOderActivity to its fields, and clears
 * them again on unbind. The one-argument constructor looks the views up in the window's decor
 * view, while the two-argument form takes any root view.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class DistributionOderActivity_ViewBinding implements Unbinder {
  private DistributionOderActivity target;

  public DistributionOderActivity_ViewBinding(DistributionOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionOderActivity_ViewBinding(final DistributionOderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DistributionOderActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.slLayout = null;
    target.viewPager = null;
  }
}
