/*
 * Connects ChildMessageFragment's refresh_layout and message_rv fields to the views with matching
 * ids in an inflated layout, and unbind clears them again.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildMessageFragment_ViewBinding implements Unbinder {
  private ChildMessageFragment target;

  @UiThread
  public ChildMessageFragment_ViewBinding(ChildMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.message_rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildMessageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.message_rv = null;
  }
}
