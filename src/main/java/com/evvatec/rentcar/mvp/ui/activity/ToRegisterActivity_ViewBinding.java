/*
 * Fills ToRegisterActivity's five view fields from its layout and sends clicks on get_code_tv and
 * commit_tv to the activity's OnClick. get_code_tv is found once and cast, because it is both a
 * field and a click source; commit_tv has only a listener. unbind clears the fields and both
 * listeners, and it throws if called twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ToRegisterActivity_ViewBinding implements Unbinder {
  private ToRegisterActivity target;

  private View getCodeTvClickView;

  private View commitTvClickView;

  @UiThread
  public ToRegisterActivity_ViewBinding(ToRegisterActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToRegisterActivity_ViewBinding(final ToRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    // The layout view must really be a SuperTextView, or castView throws naming the field.
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", SuperTextView.class);
    getCodeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // commit_tv has no field in the activity; the stored view exists only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvClickView = view;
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
    ToRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.phone_et = null;
    // Once this is null, the activity's countdown Handler ignores any messages still arriving.
    target.get_code_tv = null;
    target.code_et = null;
    target.mTitleBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    getCodeTvClickView.setOnClickListener(null);
    getCodeTvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
