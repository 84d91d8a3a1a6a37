/*
 * Connects WithdrawalInformationActivity's @BindView fields to their views by id, wires taps on
 * the ll view to the activity's OnClick, and undoes all of this in unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class WithdrawalInformationActivity_ViewBinding implements Unbinder {
  private WithdrawalInformationActivity target;

  /**
   * Kept so unbind can remove the click listener, since the target's ll field is set to null
   * there.
   */
  private View llView;

  @UiThread
  public WithdrawalInformationActivity_ViewBinding(WithdrawalInformationActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalInformationActivity_ViewBinding(final WithdrawalInformationActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // A single lookup serves both the field and the click handler, so the error message names
    // both.
    View view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'OnClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    // The debouncing listener drops rapid repeat taps before forwarding a tap to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
    target.llAlPay = Utils.findRequiredViewAsType(source, R.id.llAlPay, "field 'llAlPay'", LinearLayout.class);
    target.tvnamea = Utils.findRequiredViewAsType(source, R.id.tvnamea, "field 'tvnamea'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tvNAME, "field 'tvNAME'", TextView.class);
    target.imageW = Utils.findRequiredViewAsType(source, R.id.imageW, "field 'imageW'", ImageView.class);
    target.imageAl = Utils.findRequiredViewAsType(source, R.id.imageAl, "field 'imageAl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalInformationActivity target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ll = null;
    target.llWeChat = null;
    target.llAlPay = null;
    target.tvnamea = null;
    target.tvNAME = null;
    target.imageW = null;
    target.imageAl = null;

    // Detaching the listener drops its reference to the activity, and clearing llView afterwards
    // leaves this binding holding no views.
    llView.setOnClickListener(null);
    llView = null;
  }
}
