/*
 * Connects the views of the car manager search layout to fields of its activity and routes six
 * clickable views to the activity's single OnClick method through ButterKnife's debouncing
 * listener. The constructor does every lookup at once, so each listed id must exist in the
 * inflated layout. unbind reverses this work once: it nulls the activity's fields and detaches
 * each stored click listener.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarManagerSearchAcitivty_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CarManagerSearchAcitivty target;

  /**
   * Each of these six fields keeps one clickable view found in the constructor, so that unbind can
   * remove its listener later.
   */
  private View view7f080045;

  private View view7f0802dc;

  private View view7f080124;

  private View view7f080179;

  private View view7f080347;

  private View view7f0801d8;

  public CarManagerSearchAcitivty_ViewBinding(CarManagerSearchAcitivty target) {
    // Binds against the activity's window decor view, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarManagerSearchAcitivty_ViewBinding(final CarManagerSearchAcitivty target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout change shows up here at bind time rather than as a null later.
    target.sbh_tv = Utils.findRequiredViewAsType(source, R.id.sbh_tv, "field 'sbh_tv'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
    target.search_rv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.llOder = Utils.findRequiredViewAsType(source, R.id.llOder, "field 'llOder'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sbh_ll, "method 'OnClick'");
    view7f080045 = view;
    // All six listeners pass the clicked view to the same OnClick, which therefore has to tell
    // them apart by view id; the debouncing base drops taps that come too soon after one it has
    // just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarCleaner, "method 'OnClick'");
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imSearch, "method 'OnClick'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_iv_scan, "method 'OnClick'");
    view7f0802dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistribution, "method 'OnClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarManagerSearchAcitivty target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.sbh_tv = null;
    target.edSearch = null;
    target.refresh_layout = null;
    target.recyclerHistory = null;
    target.search_rv = null;
    target.llHistory = null;
    target.llOder = null;
    target.llNoData = null;

    // Listeners are removed before the stored references are dropped, so afterwards none of these
    // views calls into the activity.
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f0802dc.setOnClickListener(null);
    view7f0802dc = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
