/*
 * Connects EditWarningActivity's fields to views found in its layout and routes clicks on the
 * commit view to the activity's OnClick. unbind reverses both steps, so the activity holds no view
 * references afterwards.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditWarningActivity_ViewBinding implements Unbinder {
  private EditWarningActivity target;

  private View view2131296560;

  @UiThread
  public EditWarningActivity_ViewBinding(EditWarningActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWarningActivity_ViewBinding(final EditWarningActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view2131296560 = view;
    // The debouncing listener forwards to OnClick but ignores a click that arrives while a
    // previous one is still being handled, limiting repeat submits.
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
    EditWarningActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.content_et = null;

    // The stored commit view lets its listener be removed, so the view no longer points back at
    // the activity.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
