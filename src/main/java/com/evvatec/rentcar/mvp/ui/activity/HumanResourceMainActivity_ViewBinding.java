/*
 * Binds the views of HumanResourceMainActivity's layout into seven of its fields and routes taps
 * on three container views to its single OnClick method; unbind reverses both steps. Either
 * constructor can be used: the one-argument form searches the activity window's decor view, and
 * the two-argument form searches any given root view. Every lookup is required, so a missing id or
 * a view of the wrong class throws while binding rather than later. All three click listeners call
 * the same method, so OnClick must tell the containers apart by view id.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class HumanResourceMainActivity_ViewBinding implements Unbinder {
  private HumanResourceMainActivity target;

  /**
   * Holds the human_home_ll container so unbind can detach its listener; the next two fields do
   * the same for the other two containers.
   */
  private View view7f080170;

  private View view7f080172;

  private View view7f080171;

  @UiThread
  public HumanResourceMainActivity_ViewBinding(HumanResourceMainActivity target) {
    // The decor view only holds the layout after the activity has set its content view, so binding
    // before that makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanResourceMainActivity_ViewBinding(final HumanResourceMainActivity target,
      View source) {
    this.target = target;

    target.main_frame = Utils.findRequiredViewAsType(source, R.id.human_main_frame, "field 'main_frame'", FrameLayout.class);
    target.home_iv = Utils.findRequiredViewAsType(source, R.id.human_home_iv, "field 'home_iv'", ImageView.class);
    target.product_iv = Utils.findRequiredViewAsType(source, R.id.human_product_iv, "field 'product_iv'", ImageView.class);
    target.tf_iv = Utils.findRequiredViewAsType(source, R.id.human_tf_iv, "field 'tf_iv'", ImageView.class);
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.human_home_tv, "field 'home_tv'", TextView.class);
    target.product_tv = Utils.findRequiredViewAsType(source, R.id.human_product_tv, "field 'product_tv'", TextView.class);
    target.tf_tv = Utils.findRequiredViewAsType(source, R.id.human_tf_tv, "field 'tf_tv'", TextView.class);
    view7f080170 = Utils.findRequiredView(source, R.id.human_home_ll, "method 'OnClick'");
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still being
    // handled, so a quick double tap reaches OnClick once.
    view7f080170.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view7f080172 = Utils.findRequiredView(source, R.id.human_product_ll, "method 'OnClick'");
    view7f080172.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view7f080171 = Utils.findRequiredView(source, R.id.human_tf_ll, "method 'OnClick'");
    view7f080171.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanResourceMainActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_frame = null;
    target.home_iv = null;
    target.product_iv = null;
    target.tf_iv = null;
    target.home_tv = null;
    target.product_tv = null;
    target.tf_tv = null;

    // Detaching each listener drops the anonymous class's hold on the activity, so the views
    // cannot keep it alive after unbind.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
