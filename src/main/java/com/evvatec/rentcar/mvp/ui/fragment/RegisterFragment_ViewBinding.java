/*
 * Wires a RegisterFragment to its inflated layout. The constructor looks up the phone and code
 * inputs and the get-code view, then routes clicks on the get-code and commit views to the
 * fragment's OnClick. Both clickable views are kept in fields so unbind can detach their listeners
 * and clear the fragment's references; unbind must run exactly once, after construction.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View getCodeTvView;
  private View commitTvView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // The description string names both the field and the method, so a lookup failure for this id
    // says what needed it; commit_tv below is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", SuperTextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind call fails here, because target is nulled right after the first check
    // passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et = null;
    target.get_code_tv = null;
    target.code_et = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
