/*
 * Binds RenewDetailActivity's title bar, badge image and six text views to their layout views by
 * id, with no click listeners. unbind nulls the eight fields and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class RenewDetailActivity_ViewBinding implements Unbinder {
  private RenewDetailActivity target;

  /**
   * Finds views under the window's decor view, so the content view must be set before binding.
   */
  public RenewDetailActivity_ViewBinding(RenewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewDetailActivity_ViewBinding(RenewDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so any change
    // to the layout must keep these ids and types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.xb_cg_iv = Utils.findRequiredViewAsType(source, R.id.xb_cg_iv, "field 'xb_cg_iv'", ImageView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.policy_time_tv = Utils.findRequiredViewAsType(source, R.id.policy_time_tv, "field 'policy_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewDetailActivity target = this.target;
    // target is cleared before the fields, so a repeat unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.xb_cg_iv = null;
    target.year_tv = null;
    target.order_time_tv = null;
    target.money_tv = null;
    target.type_tv = null;
    target.order_num_tv = null;
    target.policy_time_tv = null;
  }
}
