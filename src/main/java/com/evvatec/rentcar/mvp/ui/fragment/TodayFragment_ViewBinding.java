/*
 * Binds the single count_tv TextView of a TodayFragment from its inflated layout and clears it in
 * unbind(), which throws IllegalStateException on a second call.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming count_tv if the id is missing or is not a TextView.
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_tv = null;
  }
}
