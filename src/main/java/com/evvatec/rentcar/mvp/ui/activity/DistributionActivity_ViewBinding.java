/*
 * Connects a DistributionActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor fills five view fields: the refresh layout, the list and three count labels. It also
 * routes taps on five views (back, right_tv, add, search and close) to the activity's OnClick,
 * which switches on the tapped view's id. unbind clears the fields and detaches every listener,
 * and it may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296921;

  private View view2131297555;

  private View view2131296327;

  private View view2131297628;

  private View view2131296546;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // Lookups start from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source or the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.distribution_rv = Utils.findRequiredViewAsType(source, R.id.distribution_rv, "field 'distribution_rv'", RecyclerView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.admin_num_tv = Utils.findRequiredViewAsType(source, R.id.admin_num_tv, "field 'admin_num_tv'", TextView.class);
    target.user_num_tv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'user_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_return, "method 'OnClick'");
    view2131296921 = view;
    // The debouncing listener drops quick repeat taps, so the back or close action is not
    // triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_distribution_tv, "method 'OnClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'OnClick'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'OnClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.distribution_rv = null;
    target.order_num_tv = null;
    target.admin_num_tv = null;
    target.user_num_tv = null;

    // Removing the listeners stops the views from keeping references to the finished activity
    // through the anonymous listeners.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
