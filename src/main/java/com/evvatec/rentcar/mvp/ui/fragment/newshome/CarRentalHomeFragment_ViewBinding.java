/*
 * Attaches the fragment's layout views to fields on CarRentalHomeFragment, sends taps on many of
 * them to its single OnClick method, and undoes all of it on request. The constructor walks the
 * inflated root once, looking each id up. Where the fragment keeps a field it casts the view to
 * TextView, and where a tap is wanted it installs a debouncing click listener. Views that get a
 * listener are also kept in private fields here, because unbind must remove those listeners after
 * it has nulled the fragment's fields. The constructor has to run before any bound field is read,
 * and unbind may run only once after that.
 */
package com.evvatec.rentcar.mvp.ui.fragment.newshome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

/**
 * Each instance ties one fragment to one inflated view tree. Binding a new tree needs a new
 * instance, since unbind leaves this one unusable.
 */
public class CarRentalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is the only sign that unbind has
   * already run, which unbind itself checks.
   */
  private CarRentalHomeFragment target;

  /**
   * This and the other private View fields keep only views that received a click listener. That
   * includes ids the fragment has no field for, so unbind can still reach every listener it must
   * remove.
   */
  private View llemlView;

  private View llTodayLeasedOrderView;

  private View llTodayRenewalOrderView;

  private View llTodayTotalRevenueView;

  private View llTodayRentalIncomeView;

  private View llTodayLiquidatedView;

  private View llTodayRenewalIncomeView;

  private View llTodayPaidOrderView;

  private View llTodayCloseOrderView;

  private View carFenceWarningView;

  private View carIdleTvView;

  private View policywaitTvView;

  private View policyendTvView;

  private View earningsTimeTvView;

  private View llTimeSelectView;

  private View tvCompletedView;

  private View llBeOverdueView;

  private View llDHFDDSView;

  private View llTSDDSView;

  private View llDefaultOrderView;

  private View llOnRentView;

  private View llLeasedOrderView;

  private View llOffLineView;

  private View tvUnboundView;

  private View llAllCarStatisticsView;

  private View llMileageView;

  private View llzfbtslView;

  private View llOnOverdueView;

  private View llYHFDDView;

  private View tvRenewalOderView;

  private View tvWithholdingOderView;

  private View tvWithholdView;

  private View tvTodayDistributionOrderView;

  /**
   * source must be the root of the inflated layout that contains every id used below. Lookups run
   * in order, and the first missing id, or a view that is not a TextView where one is cast, throws
   * IllegalStateException. Fields assigned before that point stay set, and no binding is returned
   * that could unbind them.
   */
  public CarRentalHomeFragment_ViewBinding(final CarRentalHomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every field-plus-click lookup; each result must be copied into
    // its private field before the next lookup overwrites it.
    View view;
    // Plain field binding: no listener is set, so nothing for this view is kept here and unbind
    // only nulls the fragment's field. The quoted text is used only in the error message when the
    // id is absent.
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.order_without_tv, "field 'order_without_tv'", TextView.class);
    target.order_ing_tv = Utils.findRequiredViewAsType(source, R.id.order_ing_tv, "field 'order_ing_tv'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.car_rent_tv = Utils.findRequiredViewAsType(source, R.id.car_rent_tv, "field 'car_rent_tv'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. The same object therefore gets the fragment field, the private reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.earnings_time_tv, "field 'earnings_time_tv' and method 'OnClick'");
    target.earnings_time_tv = Utils.castView(view, R.id.earnings_time_tv, "field 'earnings_time_tv'", TextView.class);
    // Kept so unbind can still reach this view after target.earnings_time_tv has been set to null.
    earningsTimeTvView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. A second tap on this or any other bound view before that post runs
    // is dropped instead of calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding passes the tapped view to the same method, so OnClick has
        // to tell the views apart from the View it receives.
        target.OnClick(p0);
      }
    });
    target.car_mileage_warning = Utils.findRequiredViewAsType(source, R.id.car_mileage_warning, "field 'car_mileage_warning'", TextView.class);
    // Same find, cast, remember and listen sequence as earnings_time_tv. The order of these blocks
    // does not change the result; what matters is that each id exists under source.
    view = Utils.findRequiredView(source, R.id.car_fence_warning, "field 'car_fence_warning' and method 'OnClick'");
    target.car_fence_warning = Utils.castView(view, R.id.car_fence_warning, "field 'car_fence_warning'", TextView.class);
    carFenceWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.car_unline_tv = Utils.findRequiredViewAsType(source, R.id.car_unline_tv, "field 'car_unline_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_idle_tv, "field 'car_idle_tv' and method 'OnClick'");
    target.car_idle_tv = Utils.castView(view, R.id.car_idle_tv, "field 'car_idle_tv'", TextView.class);
    carIdleTvView = view;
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
    view = Utils.findRequiredView(source, R.id.policyend_tv, "field 'policyend_tv' and method 'OnClick'");
    target.policyend_tv = Utils.castView(view, R.id.policyend_tv, "field 'policyend_tv'", TextView.class);
    policyendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvLeasedOrder gets no listener here; taps on the llLeasedOrder id, bound further down, reach
    // OnClick instead.
    target.tvLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvLeasedOrder, "field 'tvLeasedOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUnbound, "field 'tvUnbound' and method 'OnClick'");
    target.tvUnbound = Utils.castView(view, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    tvUnboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvDefaultOrder is field-only; OnClick receives taps from the llDefaultOrder id instead.
    target.tvDefaultOrder = Utils.findRequiredViewAsType(source, R.id.tvDefaultOrder, "field 'tvDefaultOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRenewalOder, "field 'tvRenewalOder' and method 'OnClick'");
    target.tvRenewalOder = Utils.castView(view, R.id.tvRenewalOder, "field 'tvRenewalOder'", TextView.class);
    tvRenewalOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here down to tvToBeReplied every lookup is field-only, so none of these views appears
    // in the private fields or in unbind's listener section.
    target.tvMonal = Utils.findRequiredViewAsType(source, R.id.tvMonal, "field 'tvMonal'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvTodayPaidOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayPaidOrder, "field 'tvTodayPaidOrder'", TextView.class);
    target.tvTodayLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayLeasedOrder, "field 'tvTodayLeasedOrder'", TextView.class);
    target.tvTodayCloseOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayCloseOrder, "field 'tvTodayCloseOrder'", TextView.class);
    target.tvTodayRenewalOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalOrder, "field 'tvTodayRenewalOrder'", TextView.class);
    target.tvTodayTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tvTodayTotalRevenue, "field 'tvTodayTotalRevenue'", TextView.class);
    target.tvTodayRentalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRentalIncome, "field 'tvTodayRentalIncome'", TextView.class);
    target.tvTodayLiquidated = Utils.findRequiredViewAsType(source, R.id.tvTodayLiquidated, "field 'tvTodayLiquidated'", TextView.class);
    target.tvTodayRenewalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalIncome, "field 'tvTodayRenewalIncome'", TextView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tvAli, "field 'tvAli'", TextView.class);
    target.tvAllComplaintOrders = Utils.findRequiredViewAsType(source, R.id.tvAllComplaintOrders, "field 'tvAllComplaintOrders'", TextView.class);
    target.tvToBeReplied = Utils.findRequiredViewAsType(source, R.id.tvToBeReplied, "field 'tvToBeReplied'", TextView.class);
    // Of the views bound around it, only tvCompleted, tvWithhold and tvWithholdingOder take taps;
    // tvToBeReplied, tvEmComplaintRate and tvReplied stay field-only.
    view = Utils.findRequiredView(source, R.id.tvCompleted, "field 'tvCompleted' and method 'OnClick'");
    target.tvCompleted = Utils.castView(view, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    tvCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvEmComplaintRate = Utils.findRequiredViewAsType(source, R.id.tvEmComplaintRate, "field 'tvEmComplaintRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithhold, "field 'tvWithhold' and method 'OnClick'");
    target.tvWithhold = Utils.castView(view, R.id.tvWithhold, "field 'tvWithhold'", TextView.class);
    tvWithholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvReplied = Utils.findRequiredViewAsType(source, R.id.tvReplied, "field 'tvReplied'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithholdingOder, "field 'tvWithholdingOder' and method 'OnClick'");
    target.tvWithholdingOder = Utils.castView(view, R.id.tvWithholdingOder, "field 'tvWithholdingOder'", TextView.class);
    tvWithholdingOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last field-plus-click view; every lookup after this one is click-only.
    view = Utils.findRequiredView(source, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder' and method 'OnClick'");
    target.tvTodayDistributionOrder = Utils.castView(view, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder'", TextView.class);
    tvTodayDistributionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Click-only binding: the fragment has no field for this view, so the private field is the
    // only reference kept. The description string names only the method, for the error message.
    llemlView = Utils.findRequiredView(source, R.id.lleml, "method 'OnClick'");
    llemlView.setOnClickListener(new DebouncingOnClickListener() {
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
    llTodayTotalRevenueView = Utils.findRequiredView(source, R.id.llTodayTotalRevenue, "method 'OnClick'");
    llTodayTotalRevenueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTodayRentalIncomeView = Utils.findRequiredView(source, R.id.llTodayRentalIncome, "method 'OnClick'");
    llTodayRentalIncomeView.setOnClickListener(new DebouncingOnClickListener() {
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
    llTodayPaidOrderView = Utils.findRequiredView(source, R.id.llTodayPaidOrder, "method 'OnClick'");
    llTodayPaidOrderView.setOnClickListener(new DebouncingOnClickListener() {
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
    // llTimeSelect and earnings_time_tv both call OnClick; whether they lead to the same action
    // depends only on how OnClick reads the view it is given.
    llTimeSelectView = Utils.findRequiredView(source, R.id.llTimeSelect, "method 'OnClick'");
    llTimeSelectView.setOnClickListener(new DebouncingOnClickListener() {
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
    llDHFDDSView = Utils.findRequiredView(source, R.id.llDHFDDS, "method 'OnClick'");
    llDHFDDSView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llTSDDSView = Utils.findRequiredView(source, R.id.llTSDDS, "method 'OnClick'");
    llTSDDSView.setOnClickListener(new DebouncingOnClickListener() {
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
    llOnRentView = Utils.findRequiredView(source, R.id.llOnRent, "method 'OnClick'");
    llOnRentView.setOnClickListener(new DebouncingOnClickListener() {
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
    llOffLineView = Utils.findRequiredView(source, R.id.llOffLine, "method 'OnClick'");
    llOffLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llAllCarStatisticsView = Utils.findRequiredView(source, R.id.llAllCarStatistics, "method 'OnClick'");
    llAllCarStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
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
    llzfbtslView = Utils.findRequiredView(source, R.id.llzfbtsl, "method 'OnClick'");
    llzfbtslView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    llOnOverdueView = Utils.findRequiredView(source, R.id.llOnOverdue, "method 'OnClick'");
    llOnOverdueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Final binding; once the constructor returns, every field that unbind clears is non-null.
    llYHFDDView = Utils.findRequiredView(source, R.id.llYHFDD, "method 'OnClick'");
    llYHFDDView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached, so the view tree and the fragment stop
   * referencing each other through this binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    CarRentalHomeFragment target = this.target;
    // A second call throws instead of running again, so callers must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a repeat call would be refused
    // rather than run again.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on. Fragment code that reads these fields after unbind gets null.
    target.order_without_tv = null;
    target.order_ing_tv = null;
    target.car_num_tv = null;
    target.car_rent_tv = null;
    target.earnings_time_tv = null;
    target.car_mileage_warning = null;
    target.car_fence_warning = null;
    target.car_unline_tv = null;
    target.car_idle_tv = null;
    target.policywait_tv = null;
    target.policyend_tv = null;
    target.tvLeasedOrder = null;
    target.tvUnbound = null;
    target.tvDefaultOrder = null;
    target.tvRenewalOder = null;
    target.tvMonal = null;
    target.tvSelect = null;
    target.tvTodayPaidOrder = null;
    target.tvTodayLeasedOrder = null;
    target.tvTodayCloseOrder = null;
    target.tvTodayRenewalOrder = null;
    target.tvTodayTotalRevenue = null;
    target.tvTodayRentalIncome = null;
    target.tvTodayLiquidated = null;
    target.tvTodayRenewalIncome = null;
    target.tvAli = null;
    target.tvAllComplaintOrders = null;
    target.tvToBeReplied = null;
    target.tvCompleted = null;
    target.tvEmComplaintRate = null;
    target.tvWithhold = null;
    target.tvReplied = null;
    target.tvWithholdingOder = null;
    target.tvTodayDistributionOrder = null;

    // Each listener is an anonymous inner class that holds both this binding and the final target.
    // It must be removed from its view, or the view would keep the fragment reachable.
    llemlView.setOnClickListener(null);
    llemlView = null;
    llTodayLeasedOrderView.setOnClickListener(null);
    llTodayLeasedOrderView = null;
    llTodayRenewalOrderView.setOnClickListener(null);
    llTodayRenewalOrderView = null;
    llTodayTotalRevenueView.setOnClickListener(null);
    llTodayTotalRevenueView = null;
    llTodayRentalIncomeView.setOnClickListener(null);
    llTodayRentalIncomeView = null;
    llTodayLiquidatedView.setOnClickListener(null);
    llTodayLiquidatedView = null;
    llTodayRenewalIncomeView.setOnClickListener(null);
    llTodayRenewalIncomeView = null;
    llTodayPaidOrderView.setOnClickListener(null);
    llTodayPaidOrderView = null;
    llTodayCloseOrderView.setOnClickListener(null);
    llTodayCloseOrderView = null;
    // Views that were also fragment fields are handled the same way, through the private copy,
    // because their fragment field was already nulled above.
    carFenceWarningView.setOnClickListener(null);
    carFenceWarningView = null;
    carIdleTvView.setOnClickListener(null);
    carIdleTvView = null;
    policywaitTvView.setOnClickListener(null);
    policywaitTvView = null;
    policyendTvView.setOnClickListener(null);
    policyendTvView = null;
    earningsTimeTvView.setOnClickListener(null);
    earningsTimeTvView = null;
    llTimeSelectView.setOnClickListener(null);
    llTimeSelectView = null;
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;
    llBeOverdueView.setOnClickListener(null);
    llBeOverdueView = null;
    llDHFDDSView.setOnClickListener(null);
    llDHFDDSView = null;
    llTSDDSView.setOnClickListener(null);
    llTSDDSView = null;
    llDefaultOrderView.setOnClickListener(null);
    llDefaultOrderView = null;
    llOnRentView.setOnClickListener(null);
    llOnRentView = null;
    llLeasedOrderView.setOnClickListener(null);
    llLeasedOrderView = null;
    llOffLineView.setOnClickListener(null);
    llOffLineView = null;
    tvUnboundView.setOnClickListener(null);
    tvUnboundView = null;
    llAllCarStatisticsView.setOnClickListener(null);
    llAllCarStatisticsView = null;
    llMileageView.setOnClickListener(null);
    llMileageView = null;
    llzfbtslView.setOnClickListener(null);
    llzfbtslView = null;
    llOnOverdueView.setOnClickListener(null);
    llOnOverdueView = null;
    llYHFDDView.setOnClickListener(null);
    llYHFDDView = null;
    tvRenewalOderView.setOnClickListener(null);
    tvRenewalOderView = null;
    tvWithholdingOderView.setOnClickListener(null);
    tvWithholdingOderView = null;
    tvWithholdView.setOnClickListener(null);
    tvWithholdView = null;
    // After this pair the binding holds no view or fragment references and cannot be used again.
    tvTodayDistributionOrderView.setOnClickListener(null);
    tvTodayDistributionOrderView = null;
  }
}
