/*
 * Looks up the three views SubscribeOrderActivity uses, assigns them into its package-private
 * fields, and clears them again on unbind. Each lookup throws, naming the field, if the id is
 * absent or the view has the wrong type.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class SubscribeOrderActivity_ViewBinding implements Unbinder {
  private SubscribeOrderActivity target;

  @UiThread
  public SubscribeOrderActivity_ViewBinding(SubscribeOrderActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeOrderActivity_ViewBinding(SubscribeOrderActivity target, View source) {
    this.target = target;

    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The layout id is viewPage while the field is viewPager; renaming either one means updating
    // this line.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeOrderActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slLayout = null;
    target.mTitleBar = null;
    target.viewPager = null;
  }
}
