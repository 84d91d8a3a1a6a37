/*
 * Attaches SellingCarsFragment's layout views to its fields, sends taps on some of them to its
 * single OnClick method, and reverses that on unbind. The constructor looks each id up once under
 * the given root. It casts to TextView where the fragment keeps a field and installs a debouncing
 * click listener where a tap is wanted. Views with listeners are also held in private fields, so
 * unbind can detach those listeners after nulling the fragment's fields. Many of the ids it uses
 * also appear in CarRentalHomeFragment's binding, so renaming one of those ids affects both.
 */
package com.evvatec.rentcar.mvp.ui.fragment.newshome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

/**
 * One instance per fragment and inflated view tree; unbind leaves it unusable.
 */
public class SellingCarsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private SellingCarsFragment target;

  /**
   * Private View fields exist only for views that received a listener, including ids the fragment
   * has no field for, so unbind can remove each listener.
   */
  private View llLeasedOrderView;

  private View llDefaultOrderView;

  private View llOnOverdueView;

  private View llBeOverdueView;

  private View llTimeSelectView;

  private View llTodayLeasedOrderView;

  private View llTodayPaidOrderView;

  private View llTodayRenewalOrderView;

  private View tvRenewalOderView;

  private View tvTodayDistributionOrderView;

  private View llTodayCloseOrderView;

  private View tvWithholdingOderView;

  private View llTodayTotalRevenueView;

  private View llTodayRentalIncomeView;

  private View llTodayLiquidatedView;

  private View tvUnboundView;

  private View earningsTimeTvView;

  /**
   * Lookups run in the order written. The first id missing from source, or present but not a
   * TextView where one is cast, throws IllegalStateException carrying the quoted description, and
   * no binding is returned.
   */
  public SellingCarsFragment_ViewBinding(final SellingCarsFragment target, View source) {
    this.target = target;

    // Reused by each field-plus-click lookup; its value is copied to the matching private field
    // before the next reuse.
    View view;
    // Found as a View first and then cast, so one object serves as the fragment field, the private
    // reference for unbind and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.earnings_time_tv, "field 'earnings_time_tv' and method 'OnClick'");
    target.earnings_time_tv = Utils.castView(view, R.id.earnings_time_tv, "field 'earnings_time_tv'", TextView.class);
    earningsTimeTvView = view;
    // The debouncing listener drops a tap that arrives before its shared enabled flag has been
    // re-enabled by the posted reset. Quick double taps across any of these views therefore reach
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners here call the same OnClick with the tapped view, leaving it to branch on
        // which view that is.
        target.OnClick(p0);
      }
    });
    // Field-only lookups: no listener and no private copy, so unbind just nulls the fragment
    // field.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvMonal = Utils.findRequiredViewAsType(source, R.id.tvMonal, "field 'tvMonal'", TextView.class);
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.order_without_tv, "field 'order_without_tv'", TextView.class);
    target.order_ing_tv = Utils.findRequiredViewAsType(source, R.id.order_ing_tv, "field 'order_ing_tv'", TextView.class);
    target.tvLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvLeasedOrder, "field 'tvLeasedOrder'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tvUnbound, "field 'tvUnbound' and method 'OnClick'");
    target.tvUnbound = Utils.castView(view, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    tvUnboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike the home fragment's binding, this one binds no tvTodayRenewalIncome or
    // llTodayRenewalIncome, so its unbind list is shorter.
    target.tvTodayLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayLeasedOrder, "field 'tvTodayLeasedOrder'", TextView.class);
    target.tvTodayPaidOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayPaidOrder, "field 'tvTodayPaidOrder'", TextView.class);
    target.tvTodayRenewalOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalOrder, "field 'tvTodayRenewalOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder' and method 'OnClick'");
    target.tvTodayDistributionOrder = Utils.castView(view, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder'", TextView.class);
    tvTodayDistributionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayCloseOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayCloseOrder, "field 'tvTodayCloseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithholdingOder, "field 'tvWithholdingOder' and method 'OnClick'");
    target.tvWithholdingOder = Utils.castView(view, R.id.tvWithholdingOder, "field 'tvWithholdingOder'", TextView.class);
    tvWithholdingOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTodayTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tvTodayTotalRevenue, "field 'tvTodayTotalRevenue'", TextView.class);
    target.tvTodayRentalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRentalIncome, "field 'tvTodayRentalIncome'", TextView.class);
    target.tvTodayLiquidated = Utils.findRequiredViewAsType(source, R.id.tvTodayLiquidated, "field 'tvTodayLiquidated'", TextView.class);
    // From here on every binding is click-only. The fragment has no field for these views, so the
    // private field is the only reference kept.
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
    llOnOverdueView = Utils.findRequiredView(source, R.id.llOnOverdue, "method 'OnClick'");
    llOnOverdueView.setOnClickListener(new DebouncingOnClickListener() {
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
    // llTimeSelect and earnings_time_tv both reach OnClick; they act alike only if OnClick treats
    // their ids the same way.
    llTimeSelectView = Utils.findRequiredView(source, R.id.llTimeSelect, "method 'OnClick'");
    llTimeSelectView.setOnClickListener(new DebouncingOnClickListener() {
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
    llTodayPaidOrderView = Utils.findRequiredView(source, R.id.llTodayPaidOrder, "method 'OnClick'");
    llTodayPaidOrderView.setOnClickListener(new DebouncingOnClickListener() {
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
    llTodayRentalIncomeView = Utils.findRequiredView(source, R.id.llTodayRentalIncome, "method 'OnClick'");
    llTodayRentalIncomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last binding; after the constructor returns, every field cleared in unbind is set.
    llTodayLiquidatedView = Utils.findRequiredView(source, R.id.llTodayLiquidated, "method 'OnClick'");
    llTodayLiquidatedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Detaches everything the constructor attached in two stages: the fragment's fields first, then
   * the listeners through the private copies.
   */
  @Override
  public void unbind() {
    // Kept in a local because this.target is cleared before the fragment's fields are nulled.
    SellingCarsFragment target = this.target;
    // Refuses a second call, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the old view tree is no longer reachable through the fragment's fields.
    // Code using these fields after unbind sees null.
    target.earnings_time_tv = null;
    target.tvSelect = null;
    target.tvMonal = null;
    target.order_without_tv = null;
    target.order_ing_tv = null;
    target.tvLeasedOrder = null;
    target.tvDefaultOrder = null;
    target.tvRenewalOder = null;
    target.tvUnbound = null;
    target.tvTodayLeasedOrder = null;
    target.tvTodayPaidOrder = null;
    target.tvTodayRenewalOrder = null;
    target.tvTodayDistributionOrder = null;
    target.tvTodayCloseOrder = null;
    target.tvWithholdingOder = null;
    target.tvTodayTotalRevenue = null;
    target.tvTodayRentalIncome = null;
    target.tvTodayLiquidated = null;

    // Each anonymous listener holds this binding and the fragment, so it is removed from its view
    // before the reference is dropped.
    llLeasedOrderView.setOnClickListener(null);
    llLeasedOrderView = null;
    llDefaultOrderView.setOnClickListener(null);
    llDefaultOrderView = null;
    llOnOverdueView.setOnClickListener(null);
    llOnOverdueView = null;
    llBeOverdueView.setOnClickListener(null);
    llBeOverdueView = null;
    llTimeSelectView.setOnClickListener(null);
    llTimeSelectView = null;
    llTodayLeasedOrderView.setOnClickListener(null);
    llTodayLeasedOrderView = null;
    llTodayPaidOrderView.setOnClickListener(null);
    llTodayPaidOrderView = null;
    llTodayRenewalOrderView.setOnClickListener(null);
    llTodayRenewalOrderView = null;
    tvRenewalOderView.setOnClickListener(null);
    tvRenewalOderView = null;
    tvTodayDistributionOrderView.setOnClickListener(null);
    tvTodayDistributionOrderView = null;
    llTodayCloseOrderView.setOnClickListener(null);
    llTodayCloseOrderView = null;
    tvWithholdingOderView.setOnClickListener(null);
    tvWithholdingOderView = null;
    llTodayTotalRevenueView.setOnClickListener(null);
    llTodayTotalRevenueView = null;
    llTodayRentalIncomeView.setOnClickListener(null);
    llTodayRentalIncomeView = null;
    llTodayLiquidatedView.setOnClickListener(null);
    llTodayLiquidatedView = null;
    // tvUnbound and earnings_time_tv were also fragment fields. Those fields are already null, so
    // only these private copies can still reach the views.
    tvUnboundView.setOnClickListener(null);
    tvUnboundView = null;
    earningsTimeTvView.setOnClickListener(null);
    earningsTimeTvView = null;
  }
}
