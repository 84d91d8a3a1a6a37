/*
 * Connects HomeFragment's annotated view fields and its OnClick handler to views found in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id, casts it
 * where a specific type is needed, and keeps the three clickable views so their listeners can be
 * cleared later. unbind works once per binding, and a second call throws IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View statisticsLlView;
  private View todayLlView;
  private View newsRelView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.statistics_ll, "field 'statistics_ll' and method 'OnClick'");
    target.statistics_ll = Utils.castView(view, R.id.statistics_ll, "field 'statistics_ll'", LinearLayout.class);
    statisticsLlView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to the
    // fragment's OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.statistics_tv = Utils.findRequiredViewAsType(source, R.id.statistics_tv, "field 'statistics_tv'", TextView.class);
    target.statistics_view = Utils.findRequiredView(source, R.id.statistics_view, "field 'statistics_view'");
    view = Utils.findRequiredView(source, R.id.today_ll, "field 'today_ll' and method 'OnClick'");
    target.today_ll = Utils.castView(view, R.id.today_ll, "field 'today_ll'", LinearLayout.class);
    todayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", TextView.class);
    target.today_view = Utils.findRequiredView(source, R.id.today_view, "field 'today_view'");
    target.red_view = Utils.findRequiredView(source, R.id.red_view, "field 'red_view'");
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // news_rel has a click handler but no field, so the view is found and stored here but never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.news_rel, "method 'OnClick'");
    newsRelView = view;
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
    HomeFragment target = this.target;
    // target doubles as the bound flag, so nulling it first makes a second unbind fail
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statistics_ll = null;
    target.statistics_tv = null;
    target.statistics_view = null;
    target.today_ll = null;
    target.today_tv = null;
    target.today_view = null;
    target.red_view = null;
    target.address_tv = null;
    target.mViewPager = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    statisticsLlView.setOnClickListener(null);
    statisticsLlView = null;
    todayLlView.setOnClickListener(null);
    todayLlView = null;
    newsRelView.setOnClickListener(null);
    newsRelView = null;
  }
}
