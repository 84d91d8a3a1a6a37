/*
 * Connects ReportSellingCarsFragment to its inflated layout. The constructor looks up each view in
 * source, stores it in the fragment's fields and routes the two clickable views to the fragment's
 * OnClick; unbind() undoes all of it. unbind() may run only once, and a second call throws.
 */
package com.evvatec.rentcar.mvp.ui.fragment.reportform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class ReportSellingCarsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  private ReportSellingCarsFragment target;

  /**
   * Kept only so unbind() can remove the click listener; earningsTimeTvView plays the same role
   * for earnings_time_tv.
   */
  private View llTimeSelectView;

  private View earningsTimeTvView;

  public ReportSellingCarsFragment_ViewBinding(final ReportSellingCarsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method that needed it. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.earnings_time_tv, "field 'earnings_time_tv' and method 'OnClick'");
    target.earnings_time_tv = Utils.castView(view, R.id.earnings_time_tv, "field 'earnings_time_tv'", TextView.class);
    earningsTimeTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches OnClick once. The clicked view is passed on so OnClick can tell the two sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each remaining field is looked up and type-checked in one call, so a missing id or a
    // non-TextView fails at bind time.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvMonal = Utils.findRequiredViewAsType(source, R.id.tvMonal, "field 'tvMonal'", TextView.class);
    target.tvTodayLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayLeasedOrder, "field 'tvTodayLeasedOrder'", TextView.class);
    target.tvTodayPaidOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayPaidOrder, "field 'tvTodayPaidOrder'", TextView.class);
    target.tvTodayRenewalOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayRenewalOrder, "field 'tvTodayRenewalOrder'", TextView.class);
    target.tvTodayDistributionOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayDistributionOrder, "field 'tvTodayDistributionOrder'", TextView.class);
    target.tvTodayCloseOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayCloseOrder, "field 'tvTodayCloseOrder'", TextView.class);
    target.tvWithholdingOder = Utils.findRequiredViewAsType(source, R.id.tvWithholdingOder, "field 'tvWithholdingOder'", TextView.class);
    target.tvTodayTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tvTodayTotalRevenue, "field 'tvTodayTotalRevenue'", TextView.class);
    target.tvTodayRentalIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayRentalIncome, "field 'tvTodayRentalIncome'", TextView.class);
    target.tvTodayLiquidated = Utils.findRequiredViewAsType(source, R.id.tvTodayLiquidated, "field 'tvTodayLiquidated'", TextView.class);
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.order_without_tv, "field 'order_without_tv'", TextView.class);
    target.order_ing_tv = Utils.findRequiredViewAsType(source, R.id.order_ing_tv, "field 'order_ing_tv'", TextView.class);
    target.tvDefaultOrder = Utils.findRequiredViewAsType(source, R.id.tvDefaultOrder, "field 'tvDefaultOrder'", TextView.class);
    target.tvUnbound = Utils.findRequiredViewAsType(source, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    target.tvLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tvLeasedOrder, "field 'tvLeasedOrder'", TextView.class);
    target.tvRenewalOder = Utils.findRequiredViewAsType(source, R.id.tvRenewalOder, "field 'tvRenewalOder'", TextView.class);
    // llTimeSelect has no field in the fragment; it is looked up only for its click, which goes to
    // the same OnClick.
    llTimeSelectView = Utils.findRequiredView(source, R.id.llTimeSelect, "method 'OnClick'");
    llTimeSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportSellingCarsFragment target = this.target;
    // The target is copied and cleared first, so a second unbind() throws IllegalStateException
    // instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's TextView fields are null and must not be used until the fragment
    // is bound again.
    target.earnings_time_tv = null;
    target.tvSelect = null;
    target.tvMonal = null;
    target.tvTodayLeasedOrder = null;
    target.tvTodayPaidOrder = null;
    target.tvTodayRenewalOrder = null;
    target.tvTodayDistributionOrder = null;
    target.tvTodayCloseOrder = null;
    target.tvWithholdingOder = null;
    target.tvTodayTotalRevenue = null;
    target.tvTodayRentalIncome = null;
    target.tvTodayLiquidated = null;
    target.order_without_tv = null;
    target.order_ing_tv = null;
    target.tvDefaultOrder = null;
    target.tvUnbound = null;
    target.tvLeasedOrder = null;
    target.tvRenewalOder = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    llTimeSelectView.setOnClickListener(null);
    llTimeSelectView = null;
    earningsTimeTvView.setOnClickListener(null);
    earningsTimeTvView = null;
  }
}
