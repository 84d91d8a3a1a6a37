/*
 * Binds EGradeCompanyActivity's title bar and company list to its fields; unbind clears them and
 * throws if called again. There are no click bindings, since row taps go through the adapter
 * listener set in the activity.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EGradeCompanyActivity_ViewBinding implements Unbinder {
  private EGradeCompanyActivity target;

  public EGradeCompanyActivity_ViewBinding(EGradeCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EGradeCompanyActivity_ViewBinding(final EGradeCompanyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.company_rv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'company_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EGradeCompanyActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.company_rv = null;
  }
}
