/*
 * ButterKnife view binding for ShopSwitchActivity. It looks up the title bar and the shop list by
 * id, assigns them to the activity's fields, and unbind clears them again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ShopSwitchActivity_ViewBinding implements Unbinder {
  private ShopSwitchActivity target;

  public ShopSwitchActivity_ViewBinding(ShopSwitchActivity target) {
    // With no root view given, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSwitchActivity_ViewBinding(final ShopSwitchActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.shop_rv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shop_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSwitchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.shop_rv = null;
  }
}
