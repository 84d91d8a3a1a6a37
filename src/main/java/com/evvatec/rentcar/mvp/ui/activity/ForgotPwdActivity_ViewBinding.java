/*
 * Binds ForgotPwdActivity's title bar, phone field, code button and code field from its layout.
 * Clicks on the code button and the commit view go to the activity's OnClick through debouncing
 * listeners. Each clickable view is kept in its own field, so unbind can detach its listener and
 * then null everything it set.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View view2131296759;

  private View view2131296560;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Lookups start at the activity window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // get_code_tv is both a field and a click source. It is looked up once as a plain View for the
    // listener, then cast to SuperTextView for the field; a view of another type under that id
    // fails here.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", SuperTextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // commit_tv has no field in the activity; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view2131296560 = view;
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
    ForgotPwdActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.phone_et = null;
    // Nulling get_code_tv is what makes the activity's countdown handler ignore later ticks.
    target.get_code_tv = null;
    target.code_et = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
