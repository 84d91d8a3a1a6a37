/*
 * Binds the pending list's RecyclerView and refresh layout onto a PendingFragment and nulls them
 * again on unbind. Unbinding twice throws, because the first call drops the target reference.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout missing either id, or holding a different view type
    // there, throws during construction.
    target.pending_rv = Utils.findRequiredViewAsType(source, R.id.pending_rv, "field 'pending_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pending_rv = null;
    target.refresh_layout = null;
  }
}
