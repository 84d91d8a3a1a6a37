/*
 * Connects the views of a WithdrawalActivity layout to its fields and sends clicks on btSure and
 * tvAllWithdrawal to the activity's OnClick method. The constructor finds each required view by
 * id, casts it to the field's widget type, and keeps both clickable views so unbind can detach
 * their listeners. unbind clears every field and may run only once; a second call throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewBtSure;

  private View viewTvAllWithdrawal;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // btSure is both a field and a click source, so it is looked up once, cast for the field, and
    // also kept in viewBtSure.
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'OnClick'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", Button.class);
    viewBtSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the clicked view, and OnClick tells them apart by id.
        target.OnClick(p0);
      }
    });
    target.tvWithdrawAble = Utils.findRequiredViewAsType(source, R.id.tvWithdrawAble, "field 'tvWithdrawAble'", TextView.class);
    target.edWithdrawal = Utils.findRequiredViewAsType(source, R.id.edWithdrawal, "field 'edWithdrawal'", EditText.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tvFrozenAmount, "field 'tvFrozenAmount'", TextView.class);
    // tvAllWithdrawal has no field, so viewTvAllWithdrawal is its only reference for unbinding.
    view = Utils.findRequiredView(source, R.id.tvAllWithdrawal, "method 'OnClick'");
    viewTvAllWithdrawal = view;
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
    WithdrawalActivity target = this.target;
    // target is cleared right after this check, so a repeated call fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.btSure = null;
    target.tvWithdrawAble = null;
    target.edWithdrawal = null;
    target.web = null;
    target.tvFrozenAmount = null;

    // Listeners are detached first, so the views stop calling into the activity before the
    // references are dropped.
    viewBtSure.setOnClickListener(null);
    viewBtSure = null;
    viewTvAllWithdrawal.setOnClickListener(null);
    viewTvAllWithdrawal = null;
  }
}
