/*
 * Finds the activity's title bar, refresh layout and record list under a root view, assigns them
 * to its fields, and clears them in unbind. A missing view or one of the wrong type makes
 * findRequiredViewAsType fail. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanRentCarRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null after the first unbind.
   */
  private HumanRentCarRecordActivity target;

  public HumanRentCarRecordActivity_ViewBinding(HumanRentCarRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HumanRentCarRecordActivity_ViewBinding(HumanRentCarRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.human_rent_car_record_rv = Utils.findRequiredViewAsType(source, R.id.human_rent_car_record_rv, "field 'human_rent_car_record_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HumanRentCarRecordActivity target = this.target;
    // Unbinding twice throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refreshLayout = null;
    target.human_rent_car_record_rv = null;
  }
}
