/*
 * Wires PayAllActivity's layout to the activity. It looks up eight views into the activity's
 * fields and attaches click listeners to five views, and every one of those listeners calls the
 * single OnClick(View) method, which has to tell them apart by the clicked view's id. The binding
 * keeps its own references to the five clickable views so that unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class PayAllActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private PayAllActivity target;

  /**
   * The clickable views are held here rather than in the activity only so that unbind can remove
   * their listeners later.
   */
  private View timeLlView;

  private View wxPayLlView;

  private View alipayLlView;

  private View yeLlView;

  private View payTvView;

  public PayAllActivity_ViewBinding(PayAllActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayAllActivity_ViewBinding(final PayAllActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view is not of the given class, so a layout mismatch fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.all_pay_money_tv = Utils.findRequiredViewAsType(source, R.id.all_pay_money_tv, "field 'all_pay_money_tv'", TextView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.wx_pay_check_iv = Utils.findRequiredViewAsType(source, R.id.wx_pay_check_iv, "field 'wx_pay_check_iv'", ImageView.class);
    target.alipay_check_iv = Utils.findRequiredViewAsType(source, R.id.alipay_check_iv, "field 'alipay_check_iv'", ImageView.class);
    target.ye_check_iv = Utils.findRequiredViewAsType(source, R.id.ye_check_iv, "field 'ye_check_iv'", ImageView.class);
    // The description string is what the error reports if this view is missing from the layout.
    timeLlView = Utils.findRequiredView(source, R.id.time_ll, "method 'OnClick'");
    // The debouncing listener drops a repeat tap that arrives before the previous one was
    // dispatched, so a quick double tap runs OnClick once.
    timeLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    wxPayLlView = Utils.findRequiredView(source, R.id.wx_pay_ll, "method 'OnClick'");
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
    yeLlView = Utils.findRequiredView(source, R.id.ye_ll, "method 'OnClick'");
    yeLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    payTvView = Utils.findRequiredView(source, R.id.pay_tv, "method 'OnClick'");
    payTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayAllActivity target = this.target;
    // A second unbind fails here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.mTitleBar = null;
    target.car_num_tv = null;
    target.time_tv = null;
    target.all_pay_money_tv = null;
    target.balance_tv = null;
    target.wx_pay_check_iv = null;
    target.alipay_check_iv = null;
    target.ye_check_iv = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    timeLlView.setOnClickListener(null);
    timeLlView = null;
    wxPayLlView.setOnClickListener(null);
    wxPayLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    yeLlView.setOnClickListener(null);
    yeLlView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
