/*
 * Binds a DistributionFragment's RecyclerView and SmartRefreshLayout from the inflated layout and
 * nulls both in unbind(). unbind() may run once; a second call throws IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.fragment.distribution;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionFragment_ViewBinding implements Unbinder {
  private DistributionFragment target;

  public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
    this.target = target;

    // Lookups run in order, so if distribution_info_rv is missing or of another class the
    // exception leaves refreshLayout unbound.
    target.distribution_info_rv = Utils.findRequiredViewAsType(source, R.id.distribution_info_rv, "field 'distribution_info_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionFragment target = this.target;
    // A null target means unbind() already ran, which is why it is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distribution_info_rv = null;
    target.refreshLayout = null;
  }
}
