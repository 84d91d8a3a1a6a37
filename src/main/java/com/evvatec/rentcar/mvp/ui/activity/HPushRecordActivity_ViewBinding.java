/*
 * Connects the title bar, refresh layout and record list of HPushRecordActivity to its fields and
 * clears them again. The constructor looks each view up by id in a source view and assigns it to
 * the target. unbind clears the target reference, then nulls each field, and throws if called
 * twice.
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

public class HPushRecordActivity_ViewBinding implements Unbinder {
  private HPushRecordActivity target;

  @UiThread
  public HPushRecordActivity_ViewBinding(HPushRecordActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPushRecordActivity_ViewBinding(HPushRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout missing
    // any of these three views fails here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.push_record_rv = Utils.findRequiredViewAsType(source, R.id.push_record_rv, "field 'push_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPushRecordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refreshLayout = null;
    target.push_record_rv = null;
  }
}
