/*
 * Finds the refresh layout and the recycler view by id, stores them in ShopManagerFragment's
 * fields, and clears them again on unbind; neither view gets a listener here.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerFragment_ViewBinding implements Unbinder {
  private ShopManagerFragment target;

  public ShopManagerFragment_ViewBinding(ShopManagerFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_mg, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShopManager, "field 'recyclerShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopManagerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerShop = null;
  }
}
