/*
 * Binds the three views ShopOderChildFragment marks with @BindView. The constructor looks each one
 * up by id in the inflated layout and assigns it to the fragment field; unbind sets those fields
 * back to null.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOderChildFragment_ViewBinding implements Unbinder {
  private ShopOderChildFragment target;

  public ShopOderChildFragment_ViewBinding(ShopOderChildFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_child, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShopChild, "field 'recyclerShop'", RecyclerView.class);
    target.onDataLayout = Utils.findRequiredViewAsType(source, R.id.onDataLayout, "field 'onDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopOderChildFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerShop = null;
    target.onDataLayout = null;
  }
}
