/*
 * Binds HPaymentExplainActivity's title bar and list view from its layout and nulls both on
 * unbind. With no click targets, the binding keeps only the activity reference.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HPaymentExplainActivity_ViewBinding implements Unbinder {
  private HPaymentExplainActivity target;

  @UiThread
  public HPaymentExplainActivity_ViewBinding(HPaymentExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPaymentExplainActivity_ViewBinding(HPaymentExplainActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // Throws with the quoted field name unless source holds this id as a RecyclerView. The
    // activity's initRecyclerView uses this field right after binding.
    target.payment_explain_rv = Utils.findRequiredViewAsType(source, R.id.payment_explain_rv, "field 'payment_explain_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPaymentExplainActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.payment_explain_rv = null;
  }
}
