/*
 * Connects the title bar, refresh layout and site list of HRequirementStationActivity to its
 * fields and releases them again. The constructor searches a source view for each id and stores
 * the typed result on the target. unbind drops the target reference first, then nulls the three
 * fields, and rejects any repeated call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRequirementStationActivity_ViewBinding implements Unbinder {
  private HRequirementStationActivity target;

  @UiThread
  public HRequirementStationActivity_ViewBinding(HRequirementStationActivity target) {
    // When no source is passed, the decor view of the activity's window is searched, which needs
    // the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRequirementStationActivity_ViewBinding(HRequirementStationActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, so layout
    // mismatches show up during binding rather than on first use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.station_rv = Utils.findRequiredViewAsType(source, R.id.station_rv, "field 'station_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRequirementStationActivity target = this.target;
    // The target is null only after an earlier unbind, so calling it twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the bindings are
    // released.
    target.mTitleBar = null;
    target.refreshLayout = null;
    target.station_rv = null;
  }
}
