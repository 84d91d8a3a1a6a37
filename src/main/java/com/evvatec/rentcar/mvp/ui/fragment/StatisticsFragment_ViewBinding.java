/*
 * Wires a StatisticsFragment to its inflated layout. The constructor finds each widget by resource
 * id under source and stores the displayed ones in the fragment's fields. It also gives
 * twenty-four widgets a debouncing click listener, and every one of them forwards to the
 * fragment's single OnClick(View). A lookup fails fast with an IllegalStateException that quotes
 * the field or method description when an id is absent or the widget has the wrong class. The
 * private View fields keep every clickable widget so that unbind() can detach its listener;
 * unbind() clears the fragment's fields first, then the listeners, and may run only once per
 * instance.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind() sets it to null, and that null is the only record that this
   * binding has already been cleared.
   */
  private StatisticsFragment target;

  /**
   * This and the following View fields each hold one widget that received a click listener in the
   * constructor. unbind() needs them because several of these widgets, such as add_device_tv and
   * news_iv, are never stored on the fragment, and the rest have already been nulled on the
   * fragment by the time listeners are removed.
   */
  private View addDeviceTvView;

  private View carFenceWarningView;

  private View carIdleTvView;

  private View earningsLlView;

  private View insuranceTvView;

  private View llAllCarStatisticsView;

  private View llBeOverdueView;

  private View llDefaultOrderView;

  private View llHomeView;

  private View llLeasedView;

  private View llMileageView;

  private View llOffLineView;

  private View llOnRentView;

  private View llProfitView;

  private View llSeparaView;

  private View llUnitFormatView;

  private View newCommentLlView;

  private View orderIngTvView;

  private View orderMonthTvView;

  private View policywaitTvView;

  private View policyendTvView;

  private View deviceApplyTvView;

  private View newsIvView;

  private View tvUnboundView;

  /**
   * Must be called after the layout is inflated, with source as a root that contains every id used
   * below. Bindings run top to bottom, so if one lookup throws, the widgets before it are already
   * stored on the fragment and listening while those after it stay unbound.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each widget that needs both a fragment field and a listener. It
    // is found as a plain View, cast for the field, then given the listener, so one lookup serves
    // both.
    View view;
    // findRequiredViewAsType is lookup plus cast in one call. The quoted description is used only
    // in the exception message, so a layout missing car_num_tv fails here naming that field.
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.car_mileage_warning = Utils.findRequiredViewAsType(source, R.id.car_mileage_warning, "field 'car_mileage_warning'", TextView.class);
    target.car_rent_tv = Utils.findRequiredViewAsType(source, R.id.car_rent_tv, "field 'car_rent_tv'", TextView.class);
    target.car_unline_tv = Utils.findRequiredViewAsType(source, R.id.car_unline_tv, "field 'car_unline_tv'", TextView.class);
    // The description names both the field and OnClick, so a missing car_idle_tv reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.car_idle_tv, "field 'car_idle_tv' and method 'OnClick'");
    target.car_idle_tv = Utils.castView(view, R.id.car_idle_tv, "field 'car_idle_tv'", TextView.class);
    // Kept separately because unbind() nulls target.car_idle_tv before it removes listeners.
    carIdleTvView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous one
    // has been handled and the main thread has moved on, so a fast double tap reaches OnClick
    // once. Every listener in this class forwards the tapped view unchanged, so OnClick has to
    // tell the widgets apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final target parameter captured by the listener, not
        // this.target. Nulling this.target in unbind() therefore does not stop it; only the
        // setOnClickListener(null) calls there do.
        target.OnClick(p0);
      }
    });
    // car_fence_warning follows the same find, cast, keep and listen sequence as car_idle_tv.
    view = Utils.findRequiredView(source, R.id.car_fence_warning, "field 'car_fence_warning' and method 'OnClick'");
    target.car_fence_warning = Utils.castView(view, R.id.car_fence_warning, "field 'car_fence_warning'", TextView.class);
    carFenceWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only TextViews are found and cast in one step, with no listener and no private copy,
    // so unbind() only nulls them on the fragment.
    target.car_wait_tv = Utils.findRequiredViewAsType(source, R.id.car_wait_tv, "field 'car_wait_tv'", TextView.class);
    target.order_tv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'order_tv'", TextView.class);
    target.order_now_tv = Utils.findRequiredViewAsType(source, R.id.order_now_tv, "field 'order_now_tv'", TextView.class);
    // order_month_tv is both shown and tapped; its listener goes through the same OnClick as every
    // other widget.
    view = Utils.findRequiredView(source, R.id.order_month_tv, "field 'order_month_tv' and method 'OnClick'");
    target.order_month_tv = Utils.castView(view, R.id.order_month_tv, "field 'order_month_tv'", TextView.class);
    orderMonthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // More display-only counts; a wrong widget class for any of these ids throws just as a missing
    // id does.
    target.order_monthly_rent_tv = Utils.findRequiredViewAsType(source, R.id.order_monthly_rent_tv, "field 'order_monthly_rent_tv'", TextView.class);
    target.order_daily_rental_tv = Utils.findRequiredViewAsType(source, R.id.order_daily_rental_tv, "field 'order_daily_rental_tv'", TextView.class);
    target.order_rent_tv = Utils.findRequiredViewAsType(source, R.id.order_rent_tv, "field 'order_rent_tv'", TextView.class);
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.order_without_tv, "field 'order_without_tv'", TextView.class);
    // In this layout order_ing_tv is clickable, whereas the CarRentalHomeFragment binding treats
    // the same id as display-only.
    view = Utils.findRequiredView(source, R.id.order_ing_tv, "field 'order_ing_tv' and method 'OnClick'");
    target.order_ing_tv = Utils.castView(view, R.id.order_ing_tv, "field 'order_ing_tv'", TextView.class);
    orderIngTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only widgets for comment and device figures follow; none of them needs a private
    // copy.
    target.comment_num_tv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'comment_num_tv'", TextView.class);
    target.red_tv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'red_tv'", TextView.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    target.device_unbind_tv = Utils.findRequiredViewAsType(source, R.id.device_unbind_tv, "field 'device_unbind_tv'", TextView.class);
    target.device_bind_tv = Utils.findRequiredViewAsType(source, R.id.device_bind_tv, "field 'device_bind_tv'", TextView.class);
    // device_apply_tv is the one clickable widget among the device figures.
    view = Utils.findRequiredView(source, R.id.device_apply_tv, "field 'device_apply_tv' and method 'OnClick'");
    target.device_apply_tv = Utils.castView(view, R.id.device_apply_tv, "field 'device_apply_tv'", TextView.class);
    deviceApplyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Money and income figures, all plain TextViews without listeners.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.make_wait_tv = Utils.findRequiredViewAsType(source, R.id.make_wait_tv, "field 'make_wait_tv'", TextView.class);
    target.make_deal_tv = Utils.findRequiredViewAsType(source, R.id.make_deal_tv, "field 'make_deal_tv'", TextView.class);
    target.make_amount_tv = Utils.findRequiredViewAsType(source, R.id.make_amount_tv, "field 'make_amount_tv'", TextView.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    // jrsy_tv and jrsr_tv are bound as TextView like the surrounding figures.
    target.jrsy_tv = Utils.findRequiredViewAsType(source, R.id.jrsy_tv, "field 'jrsy_tv'", TextView.class);
    target.jrsr_tv = Utils.findRequiredViewAsType(source, R.id.jrsr_tv, "field 'jrsr_tv'", TextView.class);
    target.total_income_tv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'total_income_tv'", TextView.class);
    // policywait_tv and policyend_tv below are both shown and tapped, each with its own listener
    // instance.
    view = Utils.findRequiredView(source, R.id.policywait_tv, "field 'policywait_tv' and method 'OnClick'");
    target.policywait_tv = Utils.castView(view, R.id.policywait_tv, "field 'policywait_tv'", TextView.class);
    policywaitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policyend_tv, "field 'policyend_tv' and method 'OnClick'");
    target.policyend_tv = Utils.castView(view, R.id.policyend_tv, "field 'policyend_tv'", TextView.class);
    policyendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvDistribution is display-only, while tvUnbound right after it also gets a listener.
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tvDistribution, "field 'tvDistribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUnbound, "field 'tvUnbound' and method 'OnClick'");
    target.tvUnbound = Utils.castView(view, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    tvUnboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvHome and tvDefaultOrder carry text only, without listeners; the ll-prefixed views of
    // similar names are the ones wired for taps.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvDefaultOrder = Utils.findRequiredViewAsType(source, R.id.tvDefaultOrder, "field 'tvDefaultOrder'", TextView.class);
    // imgType is the only ImageView bound here; every other field set on the fragment is a
    // TextView except llHome.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    // llHome is cast to LinearLayout, the one container the fragment keeps as a field, and it is
    // also listened to.
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on each widget only receives a listener. findRequiredView is used without a cast
    // because setOnClickListener works on any View, and the description mentions only the method.
    addDeviceTvView = Utils.findRequiredView(source, R.id.add_device_tv, "method 'OnClick'");
    addDeviceTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // earnings_ll taps reach the same OnClick as every other widget.
    earningsLlView = Utils.findRequiredView(source, R.id.earnings_ll, "method 'OnClick'");
    earningsLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    insuranceTvView = Utils.findRequiredView(source, R.id.insurance_tv, "method 'OnClick'");
    insuranceTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The ll-prefixed rows from here to llUnitFormat are listener-only and are kept solely in this
    // class.
    llAllCarStatisticsView = Utils.findRequiredView(source, R.id.llAllCarStatistics, "method 'OnClick'");
    llAllCarStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llBeOverdueView = Utils.findRequiredView(source, R.id.llBeOverdue, "method 'OnClick'");
    llBeOverdueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llDefaultOrderView = Utils.findRequiredView(source, R.id.llDefaultOrder, "method 'OnClick'");
    llDefaultOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llLeasedView = Utils.findRequiredView(source, R.id.llLeased, "method 'OnClick'");
    llLeasedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llMileageView = Utils.findRequiredView(source, R.id.llMileage, "method 'OnClick'");
    llMileageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llOffLineView = Utils.findRequiredView(source, R.id.llOffLine, "method 'OnClick'");
    llOffLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llOnRentView = Utils.findRequiredView(source, R.id.llOnRent, "method 'OnClick'");
    llOnRentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llProfitView = Utils.findRequiredView(source, R.id.llProfit, "method 'OnClick'");
    llProfitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llSeparaView = Utils.findRequiredView(source, R.id.llSepara, "method 'OnClick'");
    llSeparaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llUnitFormatView = Utils.findRequiredView(source, R.id.llUnitFormat, "method 'OnClick'");
    llUnitFormatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // new_comment_ll and news_iv complete the set of twenty-four listened widgets.
    newCommentLlView = Utils.findRequiredView(source, R.id.new_comment_ll, "method 'OnClick'");
    newCommentLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    newsIvView = Utils.findRequiredView(source, R.id.news_iv, "method 'OnClick'");
    newsIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's widgets and detaches every listener set in the constructor. It must
   * run at most once, because the second call finds target null and throws.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the fragment's views are still
    // reachable for nulling.
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // touching listener fields that are already null.
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without holding it.
    // Afterwards any fragment code using them has to check for null, as TodayFragment.setData does
    // for its own field.
    target.car_num_tv = null;
    target.car_mileage_warning = null;
    target.car_rent_tv = null;
    target.car_unline_tv = null;
    target.car_idle_tv = null;
    target.car_fence_warning = null;
    target.car_wait_tv = null;
    target.order_tv = null;
    target.order_now_tv = null;
    target.order_month_tv = null;
    target.order_monthly_rent_tv = null;
    target.order_daily_rental_tv = null;
    target.order_rent_tv = null;
    target.order_without_tv = null;
    target.order_ing_tv = null;
    target.comment_num_tv = null;
    target.red_tv = null;
    target.device_num_tv = null;
    target.device_unbind_tv = null;
    target.device_bind_tv = null;
    target.device_apply_tv = null;
    target.money_tv = null;
    target.make_wait_tv = null;
    target.make_deal_tv = null;
    target.make_amount_tv = null;
    target.total_money_tv = null;
    target.jrsy_tv = null;
    target.jrsr_tv = null;
    target.total_income_tv = null;
    target.policywait_tv = null;
    target.policyend_tv = null;
    target.tvDistribution = null;
    target.tvUnbound = null;
    target.tvHome = null;
    target.tvDefaultOrder = null;
    target.imgType = null;
    target.llHome = null;

    // Each listener is set to null before the reference is dropped, so the widget no longer holds
    // a listener that captured the fragment.
    addDeviceTvView.setOnClickListener(null);
    addDeviceTvView = null;
    carFenceWarningView.setOnClickListener(null);
    carFenceWarningView = null;
    carIdleTvView.setOnClickListener(null);
    carIdleTvView = null;
    earningsLlView.setOnClickListener(null);
    earningsLlView = null;
    insuranceTvView.setOnClickListener(null);
    insuranceTvView = null;
    llAllCarStatisticsView.setOnClickListener(null);
    llAllCarStatisticsView = null;
    llBeOverdueView.setOnClickListener(null);
    llBeOverdueView = null;
    llDefaultOrderView.setOnClickListener(null);
    llDefaultOrderView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llLeasedView.setOnClickListener(null);
    llLeasedView = null;
    llMileageView.setOnClickListener(null);
    llMileageView = null;
    llOffLineView.setOnClickListener(null);
    llOffLineView = null;
    llOnRentView.setOnClickListener(null);
    llOnRentView = null;
    llProfitView.setOnClickListener(null);
    llProfitView = null;
    llSeparaView.setOnClickListener(null);
    llSeparaView = null;
    llUnitFormatView.setOnClickListener(null);
    llUnitFormatView = null;
    newCommentLlView.setOnClickListener(null);
    newCommentLlView = null;
    orderIngTvView.setOnClickListener(null);
    orderIngTvView = null;
    orderMonthTvView.setOnClickListener(null);
    orderMonthTvView = null;
    policywaitTvView.setOnClickListener(null);
    policywaitTvView = null;
    policyendTvView.setOnClickListener(null);
    policyendTvView = null;
    deviceApplyTvView.setOnClickListener(null);
    deviceApplyTvView = null;
    newsIvView.setOnClickListener(null);
    newsIvView = null;
    tvUnboundView.setOnClickListener(null);
    tvUnboundView = null;
  }
}
