/*
 * Wires a report fragment's layout to its fields and its click handling, then tears that wiring
 * down again. The constructor looks up views in the given root by resource id. It stores 55 text
 * views directly into fields of the fragment and attaches a debouncing click listener to 33 views,
 * each of which forwards to the fragment's single OnClick method. The clickable views are also
 * kept in this object's own fields, because the fragment gets no field for most of them and unbind
 * needs them to detach the listeners. An instance is built once from a fully inflated root and
 * unbound once; a second unbind throws.
 */
package com.evvatec.rentcar.mvp.ui.fragment.reportform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

/**
 * Implements the library's Unbinder contract, so whoever keeps this instance can call unbind when
 * the fragment's views go away. Apart from the view tree itself, this instance holds the only
 * references to the clickable rows that have no fragment field.
 */
public class ReportCarRentalHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and its becoming null
   * is what marks the bindings as cleared.
   */
  private ReportCarRentalHomeFragment target;

  /**
   * Each of these 33 fields holds a view that got a click listener in the constructor, one per id.
   * This one and the next are the same views also stored in fragment fields; the rest exist only
   * here.
   */
  private View earningsTimeTvClick;
  private View tvYZFZClick;
  private View llDGHZFClick;
  private View llyuqfzClick;
  private View llywcfzClick;
  private View llYweyfzClick;
  private View llPSClick;
  private View llDSClick;
  private View llXZClick;
  private View llXZALLDDClick;
  private View llYCZClick;
  private View llWBDDDClick;
  private View llJJYQDDClick;

  /**
   * The remaining clickable rows. Like those above, each is written once in the constructor and
   * read only by unbind, which detaches its listener and clears it.
   */
  private View llYQDDClick;
  private View llYZFFClick;
  private View llYGBClick;
  private View llDZFClick;
  private View llyczsClick;
  private View llWYDDClick;
  private View llCarAllClick;
  private View llZZClick;
  private View llLCYJClick;
  private View llLXClick;
    private View llWLYJClick;
    private View llYTKFZClick;
    private View llYTKFCClick;
    private View llTOUSUZFClick;
    private View llDTSHFClick;
    private View llYHFTSClick;
    private View llYWJTSClick;
    private View llZHFBTSClick;
    private View llDKTSClick;
    private View llDDTSClick;

  /**
   * Binds in a fixed order: plain text views first, then, for each clickable id, a lookup, an
   * optional cast into a fragment field, and a listener. If an id is absent from source, or a view
   * cast to TextView is of another type, the library lookup throws. Construction then stops part
   * way, and the fragment fields assigned before that point keep their values.
   */
  public ReportCarRentalHomeFragment_ViewBinding(final ReportCarRentalHomeFragment target,
      View source) {
    // Stored first so that unbind, which reads this field, and the listeners below, which capture
    // the final parameter, refer to the same fragment.
    this.target = target;

    // Each lookup pairs a fragment field with a layout id whose name need not match the field, as
    // here, where tv_leased fills tvTodayLeasedOrder. When changing the layout, follow the id, not
    // the field name. The quoted text is used only to describe the view in the exception thrown
    // when it is missing or of the wrong type.
    target.tvTodayLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tv_leased, "field 'tvTodayLeasedOrder'", TextView.class);
    target.tvTodayPaidOrder = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid, "field 'tvTodayPaidOrder'", TextView.class);
    target.tvTodayRenewalOrder = Utils.findRequiredViewAsType(source, R.id.tv_renewal_income, "field 'tvTodayRenewalOrder'", TextView.class);
    target.tvTodayDistributionOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_closed, "field 'tvTodayDistributionOrder'", TextView.class);
    target.tvTodayCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_car_rental_income, "field 'tvTodayCloseOrder'", TextView.class);
    target.tvWithholdingOder = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tvWithholdingOder'", TextView.class);
    target.tvTodayTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_today_completed, "field 'tvTodayTotalRevenue'", TextView.class);
    target.tvTodayRentalIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_overdue, "field 'tvTodayRentalIncome'", TextView.class);
    target.tvTodayLiquidated = Utils.findRequiredViewAsType(source, R.id.tv_today_breached, "field 'tvTodayLiquidated'", TextView.class);
    target.tvTodayRenewalIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_to_be_returned, "field 'tvTodayRenewalIncome'", TextView.class);
    target.order_without_tv = Utils.findRequiredViewAsType(source, R.id.tv_month_overdue, "field 'order_without_tv'", TextView.class);
    target.order_ing_tv = Utils.findRequiredViewAsType(source, R.id.tv_month_rental_income, "field 'order_ing_tv'", TextView.class);
    target.tvDefaultOrder = Utils.findRequiredViewAsType(source, R.id.tv_month_renewal_income, "field 'tvDefaultOrder'", TextView.class);
    target.tvUnbound = Utils.findRequiredViewAsType(source, R.id.tv_month_to_be_paid, "field 'tvUnbound'", TextView.class);
    target.tvLeasedOrder = Utils.findRequiredViewAsType(source, R.id.tv_month_leased, "field 'tvLeasedOrder'", TextView.class);
    target.tvRenewalOder = Utils.findRequiredViewAsType(source, R.id.tv_month_completed, "field 'tvRenewalOder'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_leased, "field 'car_num_tv'", TextView.class);
    target.car_rent_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_not_rented, "field 'car_rent_tv'", TextView.class);
    target.car_mileage_warning = Utils.findRequiredViewAsType(source, R.id.tv_car_on_line, "field 'car_mileage_warning'", TextView.class);
    target.car_fence_warning = Utils.findRequiredViewAsType(source, R.id.tv_car_off_line, "field 'car_fence_warning'", TextView.class);
    target.car_unline_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_off_line_warning, "field 'car_unline_tv'", TextView.class);
    target.car_idle_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_range_warning, "field 'car_idle_tv'", TextView.class);
    target.policyend_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage_warning, "field 'policyend_tv'", TextView.class);
    target.policywait_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_Damaged_vehicle, "field 'policywait_tv'", TextView.class);
    // Reused for every clickable lookup below. It holds the view just found until the matching
    // field and listener are set.
    View view;
      // Found untyped first because this view serves two roles, a fragment field and a click
      // source. The cast on the next line checks that it really is a TextView.
      view = Utils.findRequiredView(source, R.id.earnings_time_tv, "field 'earnings_time_tv' and method 'OnClick'");
      target.earnings_time_tv = Utils.castView(view, R.id.earnings_time_tv, "field 'earnings_time_tv'", TextView.class);
      // Kept here so unbind can remove the listener. Without this reference, the view could only
      // be reached through the fragment field, which unbind clears first.
      earningsTimeTvClick = view;
      // The debouncing base class shares one enabled flag across all its listeners and re-enables
      // it on a later pass of the main thread. A second click arriving before that pass, on this
      // view or any other bound row, is dropped and never reaches OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              // The clicked view itself is passed on, and every listener in this constructor calls
              // this same method. Any difference in how rows are handled has to come from the view
              // given here.
              target.OnClick(p0);
          }
      });
      // These eleven lookups only fill fields. Their views get no listener, so unbind only has to
      // null the fields.
      target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
      target.tvMonal = Utils.findRequiredViewAsType(source, R.id.tvMonal, "field 'tvMonal'", TextView.class);
      target.tvComplaintOrders = Utils.findRequiredViewAsType(source, R.id.tvComplaintOrders, "field 'tvComplaintOrders'", TextView.class);
      target.tvZhulin = Utils.findRequiredViewAsType(source, R.id.tvZhulin, "field 'tvZhulin'", TextView.class);
      target.tvWLF = Utils.findRequiredViewAsType(source, R.id.tvWLF, "field 'tvWLF'", TextView.class);
      target.tvTUIk = Utils.findRequiredViewAsType(source, R.id.tvTUIk, "field 'tvTUIk'", TextView.class);
      target.tvSHWY = Utils.findRequiredViewAsType(source, R.id.tvSHWY, "field 'tvSHWY'", TextView.class);
      target.tvDLCC = Utils.findRequiredViewAsType(source, R.id.tvDLCC, "field 'tvDLCC'", TextView.class);
      target.tvYGB = Utils.findRequiredViewAsType(source, R.id.tvYGB, "field 'tvYGB'", TextView.class);
      target.tvDZF = Utils.findRequiredViewAsType(source, R.id.tvDZF, "field 'tvDZF'", TextView.class);
      target.tvYCZ = Utils.findRequiredViewAsType(source, R.id.tvYCZ, "field 'tvYCZ'", TextView.class);
      // Same pattern as earnings_time_tv: one view becomes both a fragment field and a click
      // source. The cast throws if the layout gives this id a type other than TextView.
      view = Utils.findRequiredView(source, R.id.tvYZFZ, "field 'tvYZFZ' and method 'OnClick'");
      target.tvYZFZ = Utils.castView(view, R.id.tvYZFZ, "field 'tvYZFZ'", TextView.class);
      tvYZFZClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      // Eighteen more display-only fields. A missing one here stops construction before any of the
      // row listeners below is attached.
      target.tvYWC = Utils.findRequiredViewAsType(source, R.id.tvYWC, "field 'tvYWC'", TextView.class);
      target.tvDGH = Utils.findRequiredViewAsType(source, R.id.tvDGH, "field 'tvDGH'", TextView.class);
      target.tvYYQ = Utils.findRequiredViewAsType(source, R.id.tvYYQ, "field 'tvYYQ'", TextView.class);
      target.tvYWY = Utils.findRequiredViewAsType(source, R.id.tvYWY, "field 'tvYWY'", TextView.class);
      target.tvYTK = Utils.findRequiredViewAsType(source, R.id.tvYTK, "field 'tvYTK'", TextView.class);
      target.tvYTKT = Utils.findRequiredViewAsType(source, R.id.tvYTKT, "field 'tvYTKT'", TextView.class);
      target.tvYXZF = Utils.findRequiredViewAsType(source, R.id.tvYXZF, "field 'tvYXZF'", TextView.class);
      target.tvYXZFB = Utils.findRequiredViewAsType(source, R.id.tvYXZFB, "field 'tvYXZFB'", TextView.class);
      target.tvYXWX = Utils.findRequiredViewAsType(source, R.id.tvYXWX, "field 'tvYXWX'", TextView.class);
      target.tvYXXX = Utils.findRequiredViewAsType(source, R.id.tvYXXX, "field 'tvYXXX'", TextView.class);
      target.tvHTDK = Utils.findRequiredViewAsType(source, R.id.tvHTDK, "field 'tvHTDK'", TextView.class);
      target.tvTSZ = Utils.findRequiredViewAsType(source, R.id.tvTSZ, "field 'tvTSZ'", TextView.class);
      target.tvDHF = Utils.findRequiredViewAsType(source, R.id.tvDHF, "field 'tvDHF'", TextView.class);
      target.tvYHF = Utils.findRequiredViewAsType(source, R.id.tvYHF, "field 'tvYHF'", TextView.class);
      target.tvWJTS = Utils.findRequiredViewAsType(source, R.id.tvWJTS, "field 'tvWJTS'", TextView.class);
      target.tvZFBL = Utils.findRequiredViewAsType(source, R.id.tvZFBL, "field 'tvZFBL'", TextView.class);
      target.tvDKL = Utils.findRequiredViewAsType(source, R.id.tvDKL, "field 'tvDKL'", TextView.class);
      target.tvDDTS = Utils.findRequiredViewAsType(source, R.id.tvDDTS, "field 'tvDDTS'", TextView.class);
      // From here on, each id is bound for clicks only. The view is neither cast nor stored in the
      // fragment; it is just kept in this object and given a listener, so the fragment gets no
      // field for these rows from this class.
      view = Utils.findRequiredView(source, R.id.llDGHZF, "method 'OnClick'");
      llDGHZFClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      // Each block repeats the same three steps. Adding a clickable row means adding a field
      // above, a block like this one, and a matching pair of lines in unbind; otherwise the
      // listener stays attached after unbinding.
      view = Utils.findRequiredView(source, R.id.llyuqfz, "method 'OnClick'");
      llyuqfzClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llywcfz, "method 'OnClick'");
      llywcfzClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYweyfz, "method 'OnClick'");
      llYweyfzClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llPS, "method 'OnClick'");
      llPSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llDS, "method 'OnClick'");
      llDSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llXZ, "method 'OnClick'");
      llXZClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llXZALLDD, "method 'OnClick'");
      llXZALLDDClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYCZ, "method 'OnClick'");
      llYCZClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llWBDDD, "method 'OnClick'");
      llWBDDDClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llJJYQDD, "method 'OnClick'");
      llJJYQDDClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYQDD, "method 'OnClick'");
      llYQDDClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYZFF, "method 'OnClick'");
      llYZFFClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      // The library's error description for these ids names only the method, since no field is
      // involved. A missing layout row is reported as a missing method binding.
      view = Utils.findRequiredView(source, R.id.llYGB, "method 'OnClick'");
      llYGBClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llDZF, "method 'OnClick'");
      llDZFClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llyczs, "method 'OnClick'");
      llyczsClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llWYDD, "method 'OnClick'");
      llWYDDClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llCarAll, "method 'OnClick'");
      llCarAllClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llZZ, "method 'OnClick'");
      llZZClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llLCYJ, "method 'OnClick'");
      llLCYJClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llLX, "method 'OnClick'");
      llLXClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      // Like every row block, this one depends on nothing bound before it. Reordering the blocks
      // only changes which missing id is reported first, as long as unbind keeps a matching pair
      // for each.
      view = Utils.findRequiredView(source, R.id.llWLYJ, "method 'OnClick'");
      llWLYJClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYTKFZ, "method 'OnClick'");
      llYTKFZClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYTKFC, "method 'OnClick'");
      llYTKFCClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llTOUSUZF, "method 'OnClick'");
      llTOUSUZFClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llDTSHF, "method 'OnClick'");
      llDTSHFClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYHFTS, "method 'OnClick'");
      llYHFTSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llYWJTS, "method 'OnClick'");
      llYWJTSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llZHFBTS, "method 'OnClick'");
      llZHFBTSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.llDKTS, "method 'OnClick'");
      llDKTSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
      // Last listener; once it is attached, all 33 click fields of this object are non-null, which
      // unbind relies on.
      view = Utils.findRequiredView(source, R.id.llDDTS, "method 'OnClick'");
      llDDTSClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.OnClick(p0);
          }
      });
  }

  /**
   * Undoes everything the constructor set up. Afterwards the views no longer hold listeners that
   * reach the fragment, and the fragment's bound fields no longer hold the views.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment after the instance is marked as cleared.
    ReportCarRentalHomeFragment target = this.target;
    // Only unbind sets target to null, so a null here means unbind already ran; a second call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a retry is reported as already
    // cleared rather than running again.
    this.target = null;

      // All 55 fragment fields set in the constructor are nulled, including earnings_time_tv and
      // tvYZFZ, whose views also got listeners. Any later use of these fields in the fragment sees
      // null.
      target.tvTodayLeasedOrder = null;
      target.tvTodayPaidOrder = null;
      target.tvTodayRenewalOrder = null;
      target.tvTodayDistributionOrder = null;
      target.tvTodayCloseOrder = null;
      target.tvWithholdingOder = null;
      target.tvTodayTotalRevenue = null;
      target.tvTodayRentalIncome = null;
      target.tvTodayLiquidated = null;
      target.tvTodayRenewalIncome = null;
      target.order_without_tv = null;
      target.order_ing_tv = null;
      target.tvDefaultOrder = null;
      target.tvUnbound = null;
      target.tvLeasedOrder = null;
      target.tvRenewalOder = null;
      target.car_num_tv = null;
      target.car_rent_tv = null;
      target.car_mileage_warning = null;
      target.car_fence_warning = null;
      target.car_unline_tv = null;
      target.car_idle_tv = null;
      target.policyend_tv = null;
      target.policywait_tv = null;
      target.earnings_time_tv = null;
      target.tvSelect = null;
      target.tvMonal = null;
      target.tvComplaintOrders = null;
      target.tvZhulin = null;
      target.tvWLF = null;
      target.tvTUIk = null;
      target.tvSHWY = null;
      target.tvDLCC = null;
      target.tvYGB = null;
      target.tvDZF = null;
      target.tvYCZ = null;
      target.tvYZFZ = null;
      target.tvYWC = null;
      target.tvDGH = null;
      target.tvYYQ = null;
      target.tvYWY = null;
      target.tvYTK = null;
      target.tvYTKT = null;
      target.tvYXZF = null;
      target.tvYXZFB = null;
      target.tvYXWX = null;
      target.tvYXXX = null;
      target.tvHTDK = null;
      target.tvTSZ = null;
      target.tvDHF = null;
      target.tvYHF = null;
      target.tvWJTS = null;
      target.tvZFBL = null;
      target.tvDKL = null;
      target.tvDDTS = null;

      // Each listener is removed before its reference is dropped. Dropping the reference alone
      // would leave the view holding a listener that still points to the fragment.
      earningsTimeTvClick.setOnClickListener(null);
      earningsTimeTvClick = null;
      tvYZFZClick.setOnClickListener(null);
      tvYZFZClick = null;
      llDGHZFClick.setOnClickListener(null);
      llDGHZFClick = null;
      llyuqfzClick.setOnClickListener(null);
      llyuqfzClick = null;
      llywcfzClick.setOnClickListener(null);
      llywcfzClick = null;
      llYweyfzClick.setOnClickListener(null);
      llYweyfzClick = null;
      llPSClick.setOnClickListener(null);
      llPSClick = null;
      llDSClick.setOnClickListener(null);
      llDSClick = null;
      llXZClick.setOnClickListener(null);
      llXZClick = null;
      llXZALLDDClick.setOnClickListener(null);
      llXZALLDDClick = null;
      llYCZClick.setOnClickListener(null);
      llYCZClick = null;
      llWBDDDClick.setOnClickListener(null);
      llWBDDDClick = null;
      llJJYQDDClick.setOnClickListener(null);
      llJJYQDDClick = null;
      llYQDDClick.setOnClickListener(null);
      llYQDDClick = null;
      llYZFFClick.setOnClickListener(null);
      llYZFFClick = null;
      llYGBClick.setOnClickListener(null);
      llYGBClick = null;
      llDZFClick.setOnClickListener(null);
      llDZFClick = null;
      llyczsClick.setOnClickListener(null);
      llyczsClick = null;
      llWYDDClick.setOnClickListener(null);
      llWYDDClick = null;
      llCarAllClick.setOnClickListener(null);
      llCarAllClick = null;
      llZZClick.setOnClickListener(null);
      llZZClick = null;
      llLCYJClick.setOnClickListener(null);
      llLCYJClick = null;
      llLXClick.setOnClickListener(null);
      llLXClick = null;
      llWLYJClick.setOnClickListener(null);
      llWLYJClick = null;
      llYTKFZClick.setOnClickListener(null);
      llYTKFZClick = null;
      llYTKFCClick.setOnClickListener(null);
      llYTKFCClick = null;
      llTOUSUZFClick.setOnClickListener(null);
      llTOUSUZFClick = null;
      llDTSHFClick.setOnClickListener(null);
      llDTSHFClick = null;
      llYHFTSClick.setOnClickListener(null);
      llYHFTSClick = null;
      llYWJTSClick.setOnClickListener(null);
      llYWJTSClick = null;
      llZHFBTSClick.setOnClickListener(null);
      llZHFBTSClick = null;
      llDKTSClick.setOnClickListener(null);
      llDKTSClick = null;
      // Last of the 33 pairs. Each of these fields must have been set by the constructor, since a
      // null one would make its setOnClickListener call throw and leave the remaining listeners
      // attached.
      llDDTSClick.setOnClickListener(null);
      llDDTSClick = null;
  }
}
