/*
 * Binds the four views that ReportFormActivity annotates to its fields and clears them again on
 * unbind. The one-argument constructor binds against the window's decor view. unbind can run only
 * once; a second call throws IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ReportFormActivity_ViewBinding implements Unbinder {
  private ReportFormActivity target;

  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type, so a layout change shows up at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_homeSvp, "field 'mContentVp'", ViewPager.class);
    target.rb_Car_Manager = Utils.findRequiredViewAsType(source, R.id.rb_Car_Manager, "field 'rb_Car_Manager'", RadioButton.class);
    target.rb_Oder_Manager = Utils.findRequiredViewAsType(source, R.id.rb_Oder_Manager, "field 'rb_Oder_Manager'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mContentVp = null;
    target.rb_Car_Manager = null;
    target.rb_Oder_Manager = null;
  }
}
