/*
 * Binds the home and station tab icons and labels of EMainActivity to its fields, and sends clicks
 * on the two tab rows to its OnClick method. unbind clears the fields and listeners and may run
 * only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class EMainActivity_ViewBinding implements Unbinder {
  private EMainActivity target;

  /**
   * Kept so that unbind can detach the listener set on this row.
   */
  private View eHomeLlView;

  private View eStationLlView;

  public EMainActivity_ViewBinding(EMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EMainActivity_ViewBinding(final EMainActivity target, View source) {
    this.target = target;

    // Field names and view ids differ: home_iv is found by R.id.e_home_iv, and the quoted text
    // names the field in the error thrown when that view is missing.
    target.home_iv = Utils.findRequiredViewAsType(source, R.id.e_home_iv, "field 'home_iv'", ImageView.class);
    target.station_iv = Utils.findRequiredViewAsType(source, R.id.e_station_iv, "field 'station_iv'", ImageView.class);
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.e_home_tv, "field 'home_tv'", TextView.class);
    target.station_tv = Utils.findRequiredViewAsType(source, R.id.e_station_tv, "field 'station_tv'", TextView.class);
    eHomeLlView = Utils.findRequiredView(source, R.id.e_home_ll, "method 'OnClick'");
    // Debounced, so tapping both tabs within the same frame runs only the first OnClick.
    eHomeLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    eStationLlView = Utils.findRequiredView(source, R.id.e_station_ll, "method 'OnClick'");
    eStationLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EMainActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_iv = null;
    target.station_iv = null;
    target.home_tv = null;
    target.station_tv = null;

    // Listeners are detached so the tab rows no longer reference the activity.
    eHomeLlView.setOnClickListener(null);
    eHomeLlView = null;
    eStationLlView.setOnClickListener(null);
    eStationLlView = null;
  }
}
