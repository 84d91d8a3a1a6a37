/*
 * Attaches the DistributionSetActivity layout to the activity. Nine views are looked up by id and
 * cast into its fields, and four clickable views get listeners that forward to the activity's
 * OnClick. References to those four views are kept in fields so that unbind can remove their
 * listeners. unbind also nulls every bound field and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionSetActivity_ViewBinding implements Unbinder {
  private DistributionSetActivity target;

  /**
   * Holds the add_tv view so unbind can detach its listener.
   */
  private View view2131296332;

  /**
   * Holds the distribution_explain_tv view so unbind can detach its listener.
   */
  private View view2131296653;

  /**
   * Holds the tvLookOder view so unbind can detach its listener.
   */
  private View view2131297864;

  /**
   * Holds the screen_iv view so unbind can detach its listener.
   */
  private View view2131297608;

  @UiThread
  public DistributionSetActivity_ViewBinding(DistributionSetActivity target) {
    // Looks up views under the window's decor view, which requires the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionSetActivity_ViewBinding(final DistributionSetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // Here the field name and id differ: smartRefreshLayout is bound from the refresh_layout id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.distribution_set_rv = Utils.findRequiredViewAsType(source, R.id.distribution_set_rv, "field 'distribution_set_rv'", RecyclerView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.commission_num_tv = Utils.findRequiredViewAsType(source, R.id.commission_num_tv, "field 'commission_num_tv'", TextView.class);
    target.user_count_tv = Utils.findRequiredViewAsType(source, R.id.user_count_tv, "field 'user_count_tv'", TextView.class);
    target.user_num_tv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'user_num_tv'", TextView.class);
    target.distributionOnOffIv = Utils.findRequiredViewAsType(source, R.id.distribution_on_off_iv, "field 'distributionOnOffIv'", ImageView.class);
    // A required lookup throws if the id is absent from the layout, and the description string
    // names OnClick in that error.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'OnClick'");
    view2131296332 = view;
    // The debouncing listener filters rapid repeated clicks, then passes the clicked view to
    // OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution_explain_tv, "method 'OnClick'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookOder, "method 'OnClick'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
    view2131297608 = view;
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
    DistributionSetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.search_et = null;
    target.smartRefreshLayout = null;
    target.distribution_set_rv = null;
    target.order_num_tv = null;
    target.commission_num_tv = null;
    target.user_count_tv = null;
    target.user_num_tv = null;
    target.distributionOnOffIv = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
