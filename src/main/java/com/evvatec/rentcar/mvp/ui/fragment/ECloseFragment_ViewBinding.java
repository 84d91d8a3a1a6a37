/*
 * ButterKnife binding for ECloseFragment. It assigns the list and the SmartRefreshLayout found by
 * id in the fragment's root view, and unbind nulls both.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ECloseFragment_ViewBinding implements Unbinder {
  private ECloseFragment target;

  public ECloseFragment_ViewBinding(final ECloseFragment target, View source) {
    this.target = target;

    target.close_rv = Utils.findRequiredViewAsType(source, R.id.close_rv, "field 'close_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ECloseFragment target = this.target;
    // The cleared target acts as the guard, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_rv = null;
    target.refreshLayout = null;
  }
}
