/*
 * Binds PeriodDetailsActivity's title bar and list from the given view and sends clicks on the
 * tvOfflineCollection view to the activity's OnClick. unbind clears the two fields and the
 * listener. It nulls the target reference first, so a second unbind throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class PeriodDetailsActivity_ViewBinding implements Unbinder {
  private PeriodDetailsActivity target;

  private View tvOfflineCollectionView;

  public PeriodDetailsActivity_ViewBinding(PeriodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeriodDetailsActivity_ViewBinding(final PeriodDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.period_rv = Utils.findRequiredViewAsType(source, R.id.period_rv, "field 'period_rv'", RecyclerView.class);
    // No activity field receives this view, so the binding keeps it to detach the listener in
    // unbind; rapid repeat taps are debounced before OnClick.
    tvOfflineCollectionView = Utils.findRequiredView(source, R.id.tvOfflineCollection, "method 'OnClick'");
    tvOfflineCollectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeriodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.period_rv = null;

    tvOfflineCollectionView.setOnClickListener(null);
    tvOfflineCollectionView = null;
  }
}
