/*
 * Connects an EBalanceActivity to its layout with ButterKnife. It fills the activity's title bar,
 * list, refresh layout and balance fields, and routes clicks on add_bank_tv, screen_iv and yesm_tv
 * to the activity's OnClick through debounced listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EBalanceActivity_ViewBinding implements Unbinder {
  private EBalanceActivity target;

  /**
   * Kept so unbind can detach the click listeners. screen_iv and yesm_tv have no field in the
   * activity, so these are their only references.
   */
  private View addBankTvView;

  private View screenIvView;

  private View yesmTvView;

  public EBalanceActivity_ViewBinding(EBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing, or of the wrong class, stops binding with an
   * IllegalStateException naming the quoted field or method.
   */
  public EBalanceActivity_ViewBinding(final EBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.balance_rv = Utils.findRequiredViewAsType(source, R.id.balance_rv, "field 'balance_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_tv, "field 'add_bank_tv' and method 'OnClick'");
    target.add_bank_tv = Utils.castView(view, R.id.add_bank_tv, "field 'add_bank_tv'", SuperTextView.class);
    addBankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
    screenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesm_tv, "method 'OnClick'");
    yesmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.mTitleBar = null;
    target.balance_rv = null;
    target.refresh_layout = null;
    target.money_tv = null;
    target.add_bank_tv = null;

    addBankTvView.setOnClickListener(null);
    addBankTvView = null;
    screenIvView.setOnClickListener(null);
    screenIvView = null;
    yesmTvView.setOnClickListener(null);
    yesmTvView = null;
  }
}
