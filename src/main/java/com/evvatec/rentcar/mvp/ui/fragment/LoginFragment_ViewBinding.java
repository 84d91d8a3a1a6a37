/*
 * ButterKnife binding for LoginFragment. It assigns the phone and password fields, and attaches
 * debounced click listeners that send taps on the login and forgot-password views to the
 * fragment's single OnClick method. The two clickable views are held only so unbind can remove
 * their listeners.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginTvView;

  private View forgotTvView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // This view is not stored in a fragment field; it is only a click source, so the binding keeps
    // its own reference.
    loginTvView = Utils.findRequiredView(source, R.id.login_tv, "method 'OnClick'");
    // Both listeners call the same OnClick and pass the clicked view along.
    loginTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    forgotTvView = Utils.findRequiredView(source, R.id.forgot_tv, "method 'OnClick'");
    forgotTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et = null;
    target.pwd_et = null;

    // The listeners are detached so that taps after unbinding no longer reach the fragment.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgotTvView.setOnClickListener(null);
    forgotTvView = null;
  }
}
