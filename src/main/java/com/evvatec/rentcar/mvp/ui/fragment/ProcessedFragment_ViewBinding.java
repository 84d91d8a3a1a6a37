/*
 * Binds the processed list's RecyclerView and refresh layout onto a ProcessedFragment and nulls
 * them on unbind. The fragment uses these fields from initData onward, so the binding must exist
 * before that.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcessedFragment_ViewBinding implements Unbinder {
  private ProcessedFragment target;

  public ProcessedFragment_ViewBinding(ProcessedFragment target, View source) {
    this.target = target;

    target.processed_rv = Utils.findRequiredViewAsType(source, R.id.processed_rv, "field 'processed_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProcessedFragment target = this.target;
    // A repeated unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processed_rv = null;
    target.refresh_layout = null;
  }
}
