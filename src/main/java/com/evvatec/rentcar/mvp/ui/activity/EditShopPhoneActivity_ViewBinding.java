/*
 * Connects EditShopPhoneActivity's four view fields to views under a root view and routes
 * debounced commit_tv clicks to OnClick; unbind clears those fields and that listener.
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

public class EditShopPhoneActivity_ViewBinding implements Unbinder {
  private EditShopPhoneActivity target;

  private View commitTvView;

  /**
   * The root is the window decor view, so the layout must be set before this runs.
   */
  public EditShopPhoneActivity_ViewBinding(EditShopPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShopPhoneActivity_ViewBinding(final EditShopPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.old_phone_tv = Utils.findRequiredViewAsType(source, R.id.old_phone_tv, "field 'old_phone_tv'", TextView.class);
    // commit_tv is both a field and the click source, so it is looked up once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'OnClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.new_phone_et = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'new_phone_et'", EditText.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target; afterwards
   * the activity holds no view references and commit_tv has no listener.
   */
  @Override
  public void unbind() {
    EditShopPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.old_phone_tv = null;
    target.commit_tv = null;
    target.new_phone_et = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
