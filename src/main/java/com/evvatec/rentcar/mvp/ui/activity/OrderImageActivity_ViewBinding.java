/*
 * Binds the OrderImageActivity title bar and the img_rv RecyclerView from the activity window's
 * decor view or a supplied root. Both lookups are required, so a missing id or a view of the wrong
 * class fails at once. unbind nulls both fields and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class OrderImageActivity_ViewBinding implements Unbinder {
  private OrderImageActivity target;

  public OrderImageActivity_ViewBinding(OrderImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderImageActivity_ViewBinding(final OrderImageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'img_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.img_rv = null;
  }
}
