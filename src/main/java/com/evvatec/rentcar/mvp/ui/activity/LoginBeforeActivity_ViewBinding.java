/*
 * Wires taps on close_iv in LoginBeforeActivity's layout to the activity's OnClick method and
 * removes that listener on unbind. The lookup is required, so a layout without close_iv throws
 * during binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class LoginBeforeActivity_ViewBinding implements Unbinder {
  private LoginBeforeActivity target;

  /**
   * Holds the close_iv view so unbind can detach the listener set on it.
   */
  private View view7f080281;

  @UiThread
  public LoginBeforeActivity_ViewBinding(LoginBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBeforeActivity_ViewBinding(final LoginBeforeActivity target, View source) {
    this.target = target;

    view7f080281 = Utils.findRequiredView(source, R.id.close_iv, "method 'OnClick'");
    view7f080281.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBeforeActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than touch the cleared view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
  }
}
