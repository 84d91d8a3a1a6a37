/*
 * ButterKnife binding that assigns CustomerOrderFragment's list view from the root view by id, and
 * clears it on unbind.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class CustomerOrderFragment_ViewBinding implements Unbinder {
  private CustomerOrderFragment target;

  public CustomerOrderFragment_ViewBinding(final CustomerOrderFragment target, View source) {
    this.target = target;

    target.customer_rv = Utils.findRequiredViewAsType(source, R.id.customer_rv, "field 'customer_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerOrderFragment target = this.target;
    // Throws if called a second time, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_rv = null;
  }
}
