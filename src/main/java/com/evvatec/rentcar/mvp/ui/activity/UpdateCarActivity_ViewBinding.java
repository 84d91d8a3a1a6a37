/*
 * Butter Knife binding for UpdateCarActivity that assigns four view fields and routes clicks on
 * car_type_tv and commit_tv to the activity's OnClick. The two clickable views are kept in their
 * own fields so unbind can remove their listeners. unbind also nulls the view fields. Calling
 * unbind twice throws.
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

public class UpdateCarActivity_ViewBinding implements Unbinder {
  private UpdateCarActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View carTypeTvView;

  private View commitTvView;

  public UpdateCarActivity_ViewBinding(UpdateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCarActivity_ViewBinding(final UpdateCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_num_et = Utils.findRequiredViewAsType(source, R.id.car_num_et, "field 'car_num_et'", EditText.class);
    target.color_et = Utils.findRequiredViewAsType(source, R.id.color_et, "field 'color_et'", EditText.class);
    // car_type_tv is both a bound field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.car_type_tv, "field 'car_type_tv' and method 'OnClick'");
    target.car_type_tv = Utils.castView(view, R.id.car_type_tv, "field 'car_type_tv'", TextView.class);
    carTypeTvView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // commit_tv has no field in the activity; only its click listener is bound.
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
    UpdateCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.car_num_et = null;
    target.color_et = null;
    target.car_type_tv = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    carTypeTvView.setOnClickListener(null);
    carTypeTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
