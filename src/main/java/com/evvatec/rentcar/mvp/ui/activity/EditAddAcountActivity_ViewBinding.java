/*
 * Binds an EditAddAcountActivity's title bar and its two input fields, and routes clicks on the
 * commit_tv view to the activity's OnClick. The constructor looks up every view as required, so a
 * missing id or a mismatched type fails at bind time. unbind clears the fields, detaches the click
 * listener and drops the view reference, so the binding no longer holds the activity's views.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditAddAcountActivity_ViewBinding implements Unbinder {
  private EditAddAcountActivity target;

  private View commitTvView;

  public EditAddAcountActivity_ViewBinding(EditAddAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddAcountActivity_ViewBinding(final EditAddAcountActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddAcountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.phone_et = null;
    target.pwd_et = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
