/*
 * Wires EarlyWarningActivity's title bar and five EditText fields to views in the given source,
 * and routes clicks on the commit view to the activity's OnClick. The commit view is kept in a
 * field so unbind can detach its listener. unbind nulls the target first, so a second call throws
 * IllegalStateException; it then clears every field it set.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EarlyWarningActivity_ViewBinding implements Unbinder {
  private EarlyWarningActivity target;

  private View commitTv;

  @UiThread
  public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target) {
    // Lookups run against the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyWarningActivity_ViewBinding(final EarlyWarningActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.offline_warning_day_et = Utils.findRequiredViewAsType(source, R.id.offline_warning_day_et, "field 'offline_warning_day_et'", EditText.class);
    target.travel_warning_distance_et = Utils.findRequiredViewAsType(source, R.id.travel_warning_distance_et, "field 'travel_warning_distance_et'", EditText.class);
    target.travel_warning_day_et = Utils.findRequiredViewAsType(source, R.id.travel_warning_day_et, "field 'travel_warning_day_et'", EditText.class);
    target.fence_warning_distance_et = Utils.findRequiredViewAsType(source, R.id.fence_warning_distance_et, "field 'fence_warning_distance_et'", EditText.class);
    target.fence_warning_time_et = Utils.findRequiredViewAsType(source, R.id.fence_warning_time_et, "field 'fence_warning_time_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTv = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enable runnable has run,
    // which damps rapid double taps on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.offline_warning_day_et = null;
    target.travel_warning_distance_et = null;
    target.travel_warning_day_et = null;
    target.fence_warning_distance_et = null;
    target.fence_warning_time_et = null;

    // The anonymous listener holds target, so clearing it stops the commit view from keeping the
    // unbound activity reachable.
    commitTv.setOnClickListener(null);
    commitTv = null;
  }
}
