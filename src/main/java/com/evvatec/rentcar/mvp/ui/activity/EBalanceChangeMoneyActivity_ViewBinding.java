/*
 * Connects EBalanceChangeMoneyActivity's title bar, order number, amount and input views to its
 * fields, and routes clicks on the commit button to its OnClick method. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EBalanceChangeMoneyActivity_ViewBinding implements Unbinder {
  private EBalanceChangeMoneyActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View commitTvView;

  public EBalanceChangeMoneyActivity_ViewBinding(EBalanceChangeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBalanceChangeMoneyActivity_ViewBinding(final EBalanceChangeMoneyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap sends one submit request.
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBalanceChangeMoneyActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.order_no_tv = null;
    target.money_tv = null;
    target.money_et = null;

    // Removing the listener drops its reference to the activity captured as target.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
