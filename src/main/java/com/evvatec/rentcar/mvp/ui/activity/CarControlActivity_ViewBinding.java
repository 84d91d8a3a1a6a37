/*
 * Wires the car control screen: the constructor stores the title bar and device number text in the
 * activity's fields and gives nine clickable views a listener. Each of those listeners forwards
 * the clicked view to the activity's single OnClick method, which switches on the view id. Each
 * clickable view is also kept in a field of this class so that unbind() can remove its listener.
 * unbind() nulls everything and throws if called twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CarControlActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind(), so it also marks whether the binding is still live.
   */
  private CarControlActivity target;

  /**
   * One field per clickable id, set only in the constructor and read only in unbind().
   */
  private View jsLlView;

  private View ssLlView;

  private View qdLlView;

  private View xcTvView;

  private View qdTvView;

  private View jyTvView;

  private View qzScLlView;

  private View cpTvView;

  private View carRentInfoTvView;

  public CarControlActivity_ViewBinding(CarControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or wrong type throws during construction, and
   * views bound before the failure stay assigned.
   */
  public CarControlActivity_ViewBinding(final CarControlActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    // These views are only clicked, never stored on the activity, so no type check is needed and a
    // plain View is kept.
    jsLlView = Utils.findRequiredView(source, R.id.js_ll, "method 'OnClick'");
    // All nine listeners share ButterKnife's debouncing flag, so two command buttons tapped in the
    // same frame fire only the first.
    jsLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so OnClick can tell the buttons apart by id.
        target.OnClick(p0);
      }
    });
    ssLlView = Utils.findRequiredView(source, R.id.ss_ll, "method 'OnClick'");
    ssLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qdLlView = Utils.findRequiredView(source, R.id.qd_ll, "method 'OnClick'");
    qdLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    xcTvView = Utils.findRequiredView(source, R.id.xc_tv, "method 'OnClick'");
    xcTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qdTvView = Utils.findRequiredView(source, R.id.qd_tv, "method 'OnClick'");
    qdTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    jyTvView = Utils.findRequiredView(source, R.id.jy_tv, "method 'OnClick'");
    jyTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qzScLlView = Utils.findRequiredView(source, R.id.qz_sc_ll, "method 'OnClick'");
    qzScLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    cpTvView = Utils.findRequiredView(source, R.id.cp_tv, "method 'OnClick'");
    cpTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The rental info entry goes through the same listener type and the same OnClick as the
    // command buttons.
    carRentInfoTvView = Utils.findRequiredView(source, R.id.car_rent_info_tv, "method 'OnClick'");
    carRentInfoTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarControlActivity target = this.target;
    // Read once into a local so the later field assignments still work after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it using views after unbind.
    target.mTitleBar = null;
    target.device_num_tv = null;

    // Each listener is removed before its reference is dropped; doing it the other way round would
    // leave the views holding listeners that reach the activity.
    jsLlView.setOnClickListener(null);
    jsLlView = null;
    ssLlView.setOnClickListener(null);
    ssLlView = null;
    qdLlView.setOnClickListener(null);
    qdLlView = null;
    xcTvView.setOnClickListener(null);
    xcTvView = null;
    qdTvView.setOnClickListener(null);
    qdTvView = null;
    jyTvView.setOnClickListener(null);
    jyTvView = null;
    qzScLlView.setOnClickListener(null);
    qzScLlView = null;
    cpTvView.setOnClickListener(null);
    cpTvView = null;
    carRentInfoTvView.setOnClickListener(null);
    carRentInfoTvView = null;
  }
}
