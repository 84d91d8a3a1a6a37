/*
 * Attaches AbnormalCarActivity's title bar and RecyclerView fields to their views by id, searching
 * under the activity's decor view when no root view is passed, and clears those fields again in
 * unbind.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class AbnormalCarActivity_ViewBinding implements Unbinder {
  private AbnormalCarActivity target;

  public AbnormalCarActivity_ViewBinding(AbnormalCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalCarActivity_ViewBinding(AbnormalCarActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.abnormal_car_rv = Utils.findRequiredViewAsType(source, R.id.abnormal_car_rv, "field 'abnormal_car_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbnormalCarActivity target = this.target;
    // Bindings may be cleared only once; target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.abnormal_car_rv = null;
  }
}
