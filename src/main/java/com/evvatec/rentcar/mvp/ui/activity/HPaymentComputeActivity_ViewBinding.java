/*
 * Binds HPaymentComputeActivity: it stores the title bar in the activity and puts a debounced
 * click listener on payment_explain_tv that forwards to OnClick. The activity has no field for
 * that clickable view, so the binding keeps it itself in order to detach the listener in unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HPaymentComputeActivity_ViewBinding implements Unbinder {
  private HPaymentComputeActivity target;

  /**
   * Set in the constructor and nulled in unbind. It exists only to undo the click listener.
   */
  private View payment_explain_tv;

  @UiThread
  public HPaymentComputeActivity_ViewBinding(HPaymentComputeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPaymentComputeActivity_ViewBinding(final HPaymentComputeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The lookup message names only the method because this view is needed purely as a click
    // source. The lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.payment_explain_tv, "method 'OnClick'");
    payment_explain_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HPaymentComputeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Detached through the binding's own reference. The guard above means this runs at most once.
    payment_explain_tv.setOnClickListener(null);
    payment_explain_tv = null;
  }
}
