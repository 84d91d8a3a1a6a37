/*
 * Connects the fragment's refresh_layout and recyclerShop fields to the views with ids
 * refresh_layout_child and recyclerShopChild under the source view, and checks each view's type.
 * unbind sets both fields back to null and clears target.
 */
package com.evvatec.rentcar.mvp.ui.fragment.distribution;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionOderChildFragment_ViewBinding implements Unbinder {
  private DistributionOderChildFragment target;

  public DistributionOderChildFragment_ViewBinding(DistributionOderChildFragment target,
      View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_child, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShopChild, "field 'recyclerShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DistributionOderChildFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerShop = null;
  }
}
