/*
 * Wires a CarRentalHomeFragment to its inflated layout. The constructor finds widgets by resource
 * id under source and stores the displayed ones in the fragment's fields. It gives twenty-six
 * widgets a debouncing click listener that calls the fragment's single OnClick(View) with the
 * tapped view. A missing id or a widget of the wrong class throws IllegalStateException at bind
 * time, naming the field or method from the quoted description. Private View fields keep each
 * listened widget so unbind() can detach it; unbind() clears the fragment's fields first, then the
 * listeners, and fails if called twice.
 */
package com.evvatec.rentcar.mvp.ui.fragment.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class CarRentalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind(); a null here means the binding is spent.
   */
  private CarRentalHomeFragment target;

  /**
   * Listener holders. llTimeSelect and the other listener-only rows are reachable only through
   * these fields. The rest duplicate fragment fields that unbind() nulls before it removes
   * listeners.
   */
  private View llTimeSelectView;

  private View llAllCarStatisticsView;

  private View llOnRentView;

  private View llOffLineView;

  private View carIdleTvView;

  private View llTodayRentalIncomeView;

  private View llTodayCloseOrderView;

  private View llTodayTotalRevenueView;

  private View llTodayPaidOrderView;

  private View llTodayLiquidatedView;

  private View llTodayRenewalIncomeView;

  private View policywaitTvView;

  private View policyendTvView;

  private View llTodayLeasedOrderView;

  private View llTodayRenewalOrderView;

  private View tvTodayDistributionOrderView;

  private View llMileageView;

  private View carFenceWarningView;

  private View earningsTimeTvView;

  private View tvUnboundView;

  private View tvWithholdingOderView;

  private View tvRenewalOderView;

  private View llLeasedOrderView;

  private View llDefaultOrderView;

  private View llBeOverdueView;

  private View llOnOverdueView;

  /**
   * source must contain every id below. Lookups run in order, so the first failure throws with
   * earlier widgets already bound and listening and later ones untouched.
   */
  public CarRentalHomeFragment_ViewBinding(final CarRentalHomeFragment target, View source) {
    this.target = target;

    // Scratch reference for widgets bound both as a field and as a click target, so each one needs
    // a single lookup.
    View view;
    // Display-only values use the combined find-and-cast call; the quoted text appears only in the
    // exception raised for a missing id or the wrong class.
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.car_rent_tv = Utils.findRequiredViewAsType(source, R.id.car_rent_tv, "field 'car_rent_tv'", TextView.class);
    target.car_mileage_warning = Utils.findRequiredViewAsType(source, R.id.car_mileage_warning, "field 'car_mileage_warning'", TextView.class);
    // The description lists both field and method, so a missing car_fence_warning names both
    // bindings it breaks.
    view = Utils.findRequiredView(source, R.id.car_fence_warning, "field 'car_fence_warning' and method 'OnClick'");
    target.car_fence_warning = Utils.castView(view, R.id.car_fence_warning, "field 'car_fence_warning'", TextView.class);
    // Stored here as well as on the fragment, because unbind() nulls the fragment's copy first.
    carFenceWarningView = view;
    // DebouncingOnClickListener lets only the first of several quick clicks through until the main
    // thread has handled it. All listeners in this class call the same OnClick, which receives the
    // tapped view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so it keeps calling the fragment regardless of
        // this.target; only removing the listener in unbind() stops it.
        target.OnClick(p0);
      }
    });
    target.car_unline_tv = Utils.findRequiredViewAsType(source, R.id.car_unline_tv, "field 'car_unline_tv'", TextView.class);
    // car_idle_tv gets a field and a listener in the same sequence as car_fence_warning.
    view = Utils.findRequiredView(source, R.id.car_idle_tv, "field 'car_idle_tv' and method 'OnClick'");
    target.car_idle_tv = Utils.castView(view, R.id.car_idle_tv, "field 'car_idle_tv'", TextView.class);
    carIdleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Binding order matters only for which lookup fails first. Here policyend_tv is bound before
    // policywait_tv, the reverse of the StatisticsFragment binding.
    view = Utils.findRequiredView(source, R.id.policyend_tv, "field 'policyend_tv' and method 'OnClick'");
    target.policyend_tv = Utils.castView(view, R.id.policyend_tv, "field 'policyend_tv'", TextView.class);
    policyendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policywait_tv, "field 'policywait_tv' and method 'OnClick'");
    target.policywait_tv = Utils.castView(view, R.id.policywait_tv, "field 'policywait_tv'", TextView.class);
    policywaitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only; order_ing_tv in particular gets no listener here, whereas the
    // StatisticsFragment binding makes the same id clickable.
    target.car_wait_tv = Utils.findRequiredViewAsType(source, R.id.car_wait_tv, "field 'car_wait_tv'", TextView.class);
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.order_without_tv, "field 'order_without_tv'", TextView.class);
    target.order_ing_tv = Utils.findRequiredViewAsType(source, R.id.order_ing_tv, "field 'order_ing_tv'", TextView.class);
    // Today's figures are bound as plain TextViews, while the llToday-prefixed views further down
    // are the ones given listeners.
    target.tvTodayTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tvTodayTotalRevenue, "field 'tvTodayTotalRevenue'", TextView.class);
    target.tvTodayRentalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRentalIncome, "field 'tvTodayRentalIncome'", TextView.class);
    target.tvTodayLiquidated = Utils.findRequiredViewAsType(source, R.id.tvTodayLiquidated, "field 'tvTodayLiquidated'", TextView.class);
    target.tvTodayRenewalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalIncome, "field 'tvTodayRenewalIncome'", TextView.class);
    target.tvTodayLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayLeasedOrder, "field 'tvTodayLeasedOrder'", TextView.class);
    target.tvTodayPaidOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayPaidOrder, "field 'tvTodayPaidOrder'", TextView.class);
    // tvTodayDistributionOrder is the only today figure that is itself clickable, and no llToday
    // view of that name is bound.
    view = Utils.findRequiredView(source, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder' and method 'OnClick'");
    target.tvTodayDistributionOrder = Utils.castView(view, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder'", TextView.class);
    tvTodayDistributionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvTodayCloseOrder is display-only; llTodayCloseOrder is listened to separately below.
    target.tvTodayCloseOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayCloseOrder, "field 'tvTodayCloseOrder'", TextView.class);
    // tvWithholdingOder is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.tvWithholdingOder, "field 'tvWithholdingOder' and method 'OnClick'");
    target.tvWithholdingOder = Utils.castView(view, R.id.tvWithholdingOder, "field 'tvWithholdingOder'", TextView.class);
    tvWithholdingOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvTodayRenewalOrder and tvDefaultOrder are text only; llTodayRenewalOrder and llDefaultOrder
    // get listeners below.
    target.tvTodayRenewalOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalOrder, "field 'tvTodayRenewalOrder'", TextView.class);
    target.tvDefaultOrder = Utils.findRequiredViewAsType(source, R.id.tvDefaultOrder, "field 'tvDefaultOrder'", TextView.class);
    // tvUnbound is clickable in this layout, as it is in the StatisticsFragment binding.
    view = Utils.findRequiredView(source, R.id.tvUnbound, "field 'tvUnbound' and method 'OnClick'");
    target.tvUnbound = Utils.castView(view, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    tvUnboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvLeasedOrder is display-only.
    target.tvLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvLeasedOrder, "field 'tvLeasedOrder'", TextView.class);
    // tvRenewalOder is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.tvRenewalOder, "field 'tvRenewalOder' and method 'OnClick'");
    target.tvRenewalOder = Utils.castView(view, R.id.tvRenewalOder, "field 'tvRenewalOder'", TextView.class);
    tvRenewalOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvSelect and tvMonal are plain TextViews.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvMonal = Utils.findRequiredViewAsType(source, R.id.tvMonal, "field 'tvMonal'", TextView.class);
    // earnings_time_tv is the last widget that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.earnings_time_tv, "field 'earnings_time_tv' and method 'OnClick'");
    target.earnings_time_tv = Utils.castView(view, R.id.earnings_time_tv, "field 'earnings_time_tv'", TextView.class);
    earningsTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to the end, widgets are only click targets. findRequiredView without a cast
    // suffices for setOnClickListener, and nothing is stored on the fragment.
    llTimeSelectView = Utils.findRequiredView(source, R.id.llTimeSelect, "method 'OnClick'");
    llTimeSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // llAllCarStatistics, llOnRent and llOffLine use the same ids as rows in the
    // StatisticsFragment binding but route to this fragment's OnClick.
    llAllCarStatisticsView = Utils.findRequiredView(source, R.id.llAllCarStatistics, "method 'OnClick'");
    llAllCarStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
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
    llOffLineView = Utils.findRequiredView(source, R.id.llOffLine, "method 'OnClick'");
    llOffLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The llToday rows follow, each with its own listener instance, all calling the same OnClick.
    llTodayRentalIncomeView = Utils.findRequiredView(source, R.id.llTodayRentalIncome, "method 'OnClick'");
    llTodayRentalIncomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayCloseOrderView = Utils.findRequiredView(source, R.id.llTodayCloseOrder, "method 'OnClick'");
    llTodayCloseOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayTotalRevenueView = Utils.findRequiredView(source, R.id.llTodayTotalRevenue, "method 'OnClick'");
    llTodayTotalRevenueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayPaidOrderView = Utils.findRequiredView(source, R.id.llTodayPaidOrder, "method 'OnClick'");
    llTodayPaidOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayLiquidatedView = Utils.findRequiredView(source, R.id.llTodayLiquidated, "method 'OnClick'");
    llTodayLiquidatedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayRenewalIncomeView = Utils.findRequiredView(source, R.id.llTodayRenewalIncome, "method 'OnClick'");
    llTodayRenewalIncomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayLeasedOrderView = Utils.findRequiredView(source, R.id.llTodayLeasedOrder, "method 'OnClick'");
    llTodayLeasedOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayRenewalOrderView = Utils.findRequiredView(source, R.id.llTodayRenewalOrder, "method 'OnClick'");
    llTodayRenewalOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // llMileage and the order rows after it complete the twenty-six listened widgets.
    llMileageView = Utils.findRequiredView(source, R.id.llMileage, "method 'OnClick'");
    llMileageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llLeasedOrderView = Utils.findRequiredView(source, R.id.llLeasedOrder, "method 'OnClick'");
    llLeasedOrderView.setOnClickListener(new DebouncingOnClickListener() {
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
    llBeOverdueView = Utils.findRequiredView(source, R.id.llBeOverdue, "method 'OnClick'");
    llBeOverdueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // llOnOverdue has no counterpart in the StatisticsFragment binding.
    llOnOverdueView = Utils.findRequiredView(source, R.id.llOnOverdue, "method 'OnClick'");
    llOnOverdueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's widget fields and detaches all twenty-six listeners; it can be called
   * once, because the second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CarRentalHomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup, so the binding is marked spent even if a later step throws.
    this.target = null;

    // Dropping these references lets the fragment outlive its views; fragment code that runs
    // afterwards sees null in each of them.
    target.car_num_tv = null;
    target.car_rent_tv = null;
    target.car_mileage_warning = null;
    target.car_fence_warning = null;
    target.car_unline_tv = null;
    target.car_idle_tv = null;
    target.policyend_tv = null;
    target.policywait_tv = null;
    target.car_wait_tv = null;
    target.order_without_tv = null;
    target.order_ing_tv = null;
    target.tvTodayTotalRevenue = null;
    target.tvTodayRentalIncome = null;
    target.tvTodayLiquidated = null;
    target.tvTodayRenewalIncome = null;
    target.tvTodayLeasedOrder = null;
    target.tvTodayPaidOrder = null;
    target.tvTodayDistributionOrder = null;
    target.tvTodayCloseOrder = null;
    target.tvWithholdingOder = null;
    target.tvTodayRenewalOrder = null;
    target.tvDefaultOrder = null;
    target.tvUnbound = null;
    target.tvLeasedOrder = null;
    target.tvRenewalOder = null;
    target.tvSelect = null;
    target.tvMonal = null;
    target.earnings_time_tv = null;

    // setOnClickListener(null) releases each listener together with the fragment it captured, and
    // the held View is dropped right after.
    llTimeSelectView.setOnClickListener(null);
    llTimeSelectView = null;
    llAllCarStatisticsView.setOnClickListener(null);
    llAllCarStatisticsView = null;
    llOnRentView.setOnClickListener(null);
    llOnRentView = null;
    llOffLineView.setOnClickListener(null);
    llOffLineView = null;
    carIdleTvView.setOnClickListener(null);
    carIdleTvView = null;
    llTodayRentalIncomeView.setOnClickListener(null);
    llTodayRentalIncomeView = null;
    llTodayCloseOrderView.setOnClickListener(null);
    llTodayCloseOrderView = null;
    llTodayTotalRevenueView.setOnClickListener(null);
    llTodayTotalRevenueView = null;
    llTodayPaidOrderView.setOnClickListener(null);
    llTodayPaidOrderView = null;
    llTodayLiquidatedView.setOnClickListener(null);
    llTodayLiquidatedView = null;
    llTodayRenewalIncomeView.setOnClickListener(null);
    llTodayRenewalIncomeView = null;
    policywaitTvView.setOnClickListener(null);
    policywaitTvView = null;
    policyendTvView.setOnClickListener(null);
    policyendTvView = null;
    llTodayLeasedOrderView.setOnClickListener(null);
    llTodayLeasedOrderView = null;
    llTodayRenewalOrderView.setOnClickListener(null);
    llTodayRenewalOrderView = null;
    tvTodayDistributionOrderView.setOnClickListener(null);
    tvTodayDistributionOrderView = null;
    llMileageView.setOnClickListener(null);
    llMileageView = null;
    carFenceWarningView.setOnClickListener(null);
    carFenceWarningView = null;
    earningsTimeTvView.setOnClickListener(null);
    earningsTimeTvView = null;
    tvUnboundView.setOnClickListener(null);
    tvUnboundView = null;
    tvWithholdingOderView.setOnClickListener(null);
    tvWithholdingOderView = null;
    tvRenewalOderView.setOnClickListener(null);
    tvRenewalOderView = null;
    llLeasedOrderView.setOnClickListener(null);
    llLeasedOrderView = null;
    llDefaultOrderView.setOnClickListener(null);
    llDefaultOrderView = null;
    llBeOverdueView.setOnClickListener(null);
    llBeOverdueView = null;
    llOnOverdueView.setOnClickListener(null);
    llOnOverdueView = null;
  }
}
