/*
 * Wires EBankCardManagerActivity's title bar, amount field and two check icons to its fields. It
 * sends clicks on the WeChat row, the Alipay row and the commit button to the one OnClick method,
 * which tells them apart by view id. unbind clears the fields, detaches all three listeners and
 * throws if it is called twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EBankCardManagerActivity_ViewBinding implements Unbinder {
  private EBankCardManagerActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View wxPayLlView;

  private View alipayLlView;

  private View commitTvView;

  public EBankCardManagerActivity_ViewBinding(EBankCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBankCardManagerActivity_ViewBinding(final EBankCardManagerActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.wx_pay_check_iv = Utils.findRequiredViewAsType(source, R.id.wx_pay_check_iv, "field 'wx_pay_check_iv'", ImageView.class);
    target.alipay_check_iv = Utils.findRequiredViewAsType(source, R.id.alipay_check_iv, "field 'alipay_check_iv'", ImageView.class);
    wxPayLlView = Utils.findRequiredView(source, R.id.wx_pay_ll, "method 'OnClick'");
    // Each listener is debounced: clicks are ignored until a re-enable posted to the main thread
    // has run, so two taps in the same frame, on commit for example, trigger one recharge request.
    wxPayLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    alipayLlView = Utils.findRequiredView(source, R.id.alipay_ll, "method 'OnClick'");
    alipayLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBankCardManagerActivity target = this.target;
    // A second call fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.money_et = null;
    target.wx_pay_check_iv = null;
    target.alipay_check_iv = null;

    // Detaching each listener drops its hold on the activity captured as target.
    wxPayLlView.setOnClickListener(null);
    wxPayLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
