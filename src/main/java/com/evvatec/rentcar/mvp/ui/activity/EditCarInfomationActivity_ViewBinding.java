/*
 * Connects EditCarInfomationActivity's annotated fields and click handler to views found under a
 * given root view, and undoes this on unbind. The constructor looks up each view by id and stores
 * it in the activity's field. For hgz_iv, fp_iv and commit_tv it attaches debounced click
 * listeners that forward to OnClick. Those three clickable views are also kept here so unbind can
 * detach their listeners.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditCarInfomationActivity_ViewBinding implements Unbinder {
  private EditCarInfomationActivity target;

  private View hgzIvView;

  private View fpIvView;

  private View commitTvView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  public EditCarInfomationActivity_ViewBinding(EditCarInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCarInfomationActivity_ViewBinding(final EditCarInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.hgz_iv, "field 'hgz_iv' and method 'OnClick'");
    target.hgz_iv = Utils.castView(view, R.id.hgz_iv, "field 'hgz_iv'", ImageView.class);
    hgzIvView = view;
    // Debouncing drops a click that follows too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_iv, "field 'fp_iv' and method 'OnClick'");
    target.fp_iv = Utils.castView(view, R.id.fp_iv, "field 'fp_iv'", ImageView.class);
    fpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.brand_et = Utils.findRequiredViewAsType(source, R.id.brand_et, "field 'brand_et'", EditText.class);
    target.vin_et = Utils.findRequiredViewAsType(source, R.id.vin_et, "field 'vin_et'", EditText.class);
    target.color_et = Utils.findRequiredViewAsType(source, R.id.color_et, "field 'color_et'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ed_licensePlateNumber = Utils.findRequiredViewAsType(source, R.id.ed_licensePlateNumber, "field 'ed_licensePlateNumber'", EditText.class);
    // commit_tv has a click handler but no field, so this view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Runs once; a second call throws because target has already been cleared. It nulls the
   * activity's view fields and removes the listeners so that no bound view still references the
   * activity.
   */
  @Override
  public void unbind() {
    EditCarInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgz_iv = null;
    target.fp_iv = null;
    target.brand_et = null;
    target.vin_et = null;
    target.color_et = null;
    target.mTitleBar = null;
    target.ed_licensePlateNumber = null;

    hgzIvView.setOnClickListener(null);
    hgzIvView = null;
    fpIvView.setOnClickListener(null);
    fpIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
