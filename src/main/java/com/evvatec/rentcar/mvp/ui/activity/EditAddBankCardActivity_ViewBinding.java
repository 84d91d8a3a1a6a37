/*
 * Connects EditAddBankCardActivity to its layout. It looks up each required view, stores it in the
 * activity's package-private fields, and routes clicks on the bank name, commit and code views to
 * the activity's OnClick. unbind reverses all of this and may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditAddBankCardActivity_ViewBinding implements Unbinder {
  private EditAddBankCardActivity target;

  /**
   * These keep the clicked views so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View bankNameClick;
  private View commitClick;
  private View getCodeClick;

  public EditAddBankCardActivity_ViewBinding(EditAddBankCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddBankCardActivity_ViewBinding(final EditAddBankCardActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.bank_num_et = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bank_num_et'", EditText.class);
    target.bank_address_et = Utils.findRequiredViewAsType(source, R.id.bank_address_et, "field 'bank_address_et'", EditText.class);
    // bank_name_et is both a bound field and a click source, so it is looked up once and then
    // cast. findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView.
    View view = Utils.findRequiredView(source, R.id.bank_name_et, "field 'bank_name_et' and method 'OnClick'");
    target.bank_name_et = Utils.castView(view, R.id.bank_name_et, "field 'bank_name_et'", TextView.class);
    bankNameClick = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'OnClick'");
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddBankCardActivity target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.bank_num_et = null;
    target.bank_address_et = null;
    target.bank_name_et = null;

    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
  }
}
