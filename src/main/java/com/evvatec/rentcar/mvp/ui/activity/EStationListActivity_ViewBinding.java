/*
 * Binds an EStationListActivity's title bar and station RecyclerView fields to views found by id,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. unbind can run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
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

public class EStationListActivity_ViewBinding implements Unbinder {
  private EStationListActivity target;

  @UiThread
  public EStationListActivity_ViewBinding(EStationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStationListActivity_ViewBinding(EStationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is missing from source or the view has
    // the wrong class, so a layout mismatch shows up here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.station_list_rv = Utils.findRequiredViewAsType(source, R.id.station_list_rv, "field 'station_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.station_list_rv = null;
  }
}
