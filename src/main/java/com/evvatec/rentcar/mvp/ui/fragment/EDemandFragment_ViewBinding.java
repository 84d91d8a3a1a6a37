/*
 * ButterKnife binding for EDemandFragment. It looks up the demand list and its SmartRefreshLayout
 * by id in the given root view, and unbind releases both fields.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EDemandFragment_ViewBinding implements Unbinder {
  private EDemandFragment target;

  public EDemandFragment_ViewBinding(final EDemandFragment target, View source) {
    this.target = target;

    target.demand_rv = Utils.findRequiredViewAsType(source, R.id.demand_rv, "field 'demand_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EDemandFragment target = this.target;
    // Throws on a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demand_rv = null;
    target.refreshLayout = null;
  }
}
