/*
 * Looks up the refresh layout and the recycler in the inflated layout and stores them in the
 * ShopChildFragment fields; unbind sets them and the target to null, and a second unbind throws.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopChildFragment_ViewBinding implements Unbinder {
  private ShopChildFragment target;

  @UiThread
  public ShopChildFragment_ViewBinding(ShopChildFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShop, "field 'recyclerShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerShop = null;
  }
}
