/*
 * Assigns HTimeSetActivity's title bar and four EditText fields from a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required, so a missing id or a view of another type fails at bind time.
 * unbind nulls its own reference first, so a second call throws instead of clearing twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HTimeSetActivity_ViewBinding implements Unbinder {
  private HTimeSetActivity target;

  @UiThread
  public HTimeSetActivity_ViewBinding(HTimeSetActivity target) {
    // Binding to the whole window means every id must be somewhere in the content set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTimeSetActivity_ViewBinding(HTimeSetActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.personnel_confirm_time_edt = Utils.findRequiredViewAsType(source, R.id.personnel_confirm_time_edt, "field 'personnel_confirm_time_edt'", EditText.class);
    target.personnel_link_time_edt = Utils.findRequiredViewAsType(source, R.id.personnel_link_time_edt, "field 'personnel_link_time_edt'", EditText.class);
    target.personnel_report_time_tv = Utils.findRequiredViewAsType(source, R.id.personnel_report_time_tv, "field 'personnel_report_time_tv'", EditText.class);
    target.personnel_in_job_time_tv = Utils.findRequiredViewAsType(source, R.id.personnel_in_job_time_tv, "field 'personnel_in_job_time_tv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HTimeSetActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.personnel_confirm_time_edt = null;
    target.personnel_link_time_edt = null;
    target.personnel_report_time_tv = null;
    target.personnel_in_job_time_tv = null;
  }
}
