/*
 * Binds ToLoginActivity's view fields from its layout and sends clicks on check, forgot_tv,
 * tvCable, login_tv and register_tv to the activity's OnClick. A view that is both a field and a
 * click source is found once with findRequiredView and then cast to the field's type. Each click
 * view is kept in its own field so unbind can detach its listener. unbind nulls every field and
 * listener, and it works only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ToLoginActivity_ViewBinding implements Unbinder {
  private ToLoginActivity target;

  /**
   * This and the four click-view fields below exist only so unbind can remove the listeners.
   */
  private View checkClickView;

  private View forgotTvClickView;

  private View tvCableClickView;

  private View loginTvClickView;

  private View registerTvClickView;

  @UiThread
  public ToLoginActivity_ViewBinding(ToLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToLoginActivity_ViewBinding(final ToLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id yields an error
    // naming each.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'OnClick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkClickView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being dispatched, so a fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mTitleBar, phone_et, pwd_et and tvPolicy are fields only, with no click wiring here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.forgot_tv, "field 'forgot_tv' and method 'OnClick'");
    target.forgot_tv = Utils.castView(view, R.id.forgot_tv, "field 'forgot_tv'", TextView.class);
    forgotTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCable, "field 'tvCable' and method 'OnClick'");
    target.tvCable = Utils.castView(view, R.id.tvCable, "field 'tvCable'", TextView.class);
    tvCableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // login_tv and register_tv have no field in the activity; only the listener and the stored
    // view for unbind exist.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'OnClick'");
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'OnClick'");
    registerTvClickView = view;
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
    ToLoginActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later access from the activity fails, so view work must not run
    // after unbind.
    target.check = null;
    target.mTitleBar = null;
    target.forgot_tv = null;
    target.phone_et = null;
    target.pwd_et = null;
    target.tvPolicy = null;
    target.tvCable = null;

    // The anonymous listeners capture target, so removing them releases the views' reference to
    // the activity.
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    forgotTvClickView.setOnClickListener(null);
    forgotTvClickView = null;
    tvCableClickView.setOnClickListener(null);
    tvCableClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    registerTvClickView.setOnClickListener(null);
    registerTvClickView = null;
  }
}
