/*
 * Connects HumanPersonDetailActivity to its layout. Each view id is looked up in the given root
 * view, cast to its type and assigned to the matching activity field. No click listeners are set
 * here. unbind clears the fields and the stored target and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HumanPersonDetailActivity_ViewBinding implements Unbinder {
  private HumanPersonDetailActivity target;

  @UiThread
  public HumanPersonDetailActivity_ViewBinding(HumanPersonDetailActivity target) {
    // The decor view covers the whole window, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanPersonDetailActivity_ViewBinding(HumanPersonDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different type, fails at bind time
    // with an error that names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.user_num_tv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'user_num_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.id_card_tv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'id_card_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.add_time_tv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.stop_at_tv = Utils.findRequiredViewAsType(source, R.id.stop_at_tv, "field 'stop_at_tv'", TextView.class);
    target.work_type_tv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'work_type_tv'", TextView.class);
    target.car_status_tv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'car_status_tv'", TextView.class);
    target.remake_tv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanPersonDetailActivity target = this.target;
    // Stops a second unbind once the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to its views after unbind.
    target.mTitleBar = null;
    target.user_num_tv = null;
    target.status_tv = null;
    target.name_tv = null;
    target.id_card_tv = null;
    target.phone_tv = null;
    target.add_time_tv = null;
    target.company_name_tv = null;
    target.stop_at_tv = null;
    target.work_type_tv = null;
    target.car_status_tv = null;
    target.remake_tv = null;
    target.count_tv = null;
    target.mRecyclerView = null;
  }
}
