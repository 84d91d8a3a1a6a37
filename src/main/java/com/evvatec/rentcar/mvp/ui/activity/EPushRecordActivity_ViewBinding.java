/*
 * Binds the three annotated views of EPushRecordActivity. The constructors look each id up in the
 * activity's decor view, or in a given root view, and fail through findRequiredViewAsType if a
 * view is missing or has the wrong type. unbind clears those fields again.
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

public class EPushRecordActivity_ViewBinding implements Unbinder {
  private EPushRecordActivity target;

  @UiThread
  public EPushRecordActivity_ViewBinding(EPushRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPushRecordActivity_ViewBinding(EPushRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.epush_record_rv = Utils.findRequiredViewAsType(source, R.id.epush_record_rv, "field 'epush_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPushRecordActivity target = this.target;
    // A second unbind call finds target already null and throws, because the first call cleared
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refreshLayout = null;
    target.epush_record_rv = null;
  }
}
