/*
 * Binds RelieveActivity's title bar, text views and unbind row to their layout views, and routes
 * debounced clicks on car_control_ll to the activity's OnClick. Only car_control_ll gets a
 * listener, so carControlLlView is the only view unbind has to detach. unbind also nulls all nine
 * activity fields and throws if it is called again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class RelieveActivity_ViewBinding implements Unbinder {
  private RelieveActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * cleared.
   */
  private View carControlLlView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public RelieveActivity_ViewBinding(RelieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelieveActivity_ViewBinding(final RelieveActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    target.er_code_tv = Utils.findRequiredViewAsType(source, R.id.er_code_tv, "field 'er_code_tv'", TextView.class);
    target.bind_time_tv = Utils.findRequiredViewAsType(source, R.id.bind_time_tv, "field 'bind_time_tv'", TextView.class);
    target.bind_strut_tv = Utils.findRequiredViewAsType(source, R.id.bind_strut_tv, "field 'bind_strut_tv'", TextView.class);
    target.tvUPtIEM = Utils.findRequiredViewAsType(source, R.id.tvUPtIEM, "field 'tvUPtIEM'", TextView.class);
    // car_control_ll is both a field and a click source, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.car_control_ll, "field 'car_control_ll' and method 'OnClick'");
    target.car_control_ll = Utils.castView(view, R.id.car_control_ll, "field 'car_control_ll'", LinearLayout.class);
    carControlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvse = Utils.findRequiredViewAsType(source, R.id.tvse, "field 'tvse'", TextView.class);
    target.device_strut_tv = Utils.findRequiredViewAsType(source, R.id.device_strut_tv, "field 'device_strut_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RelieveActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.device_num_tv = null;
    target.er_code_tv = null;
    target.bind_time_tv = null;
    target.bind_strut_tv = null;
    target.tvUPtIEM = null;
    target.car_control_ll = null;
    target.tvse = null;
    target.device_strut_tv = null;

    carControlLlView.setOnClickListener(null);
    carControlLlView = null;
  }
}
