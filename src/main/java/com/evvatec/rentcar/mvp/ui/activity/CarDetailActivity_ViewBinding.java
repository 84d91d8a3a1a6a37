/*
 * Wires a CarDetailActivity to its views: the constructor looks up each view under a root view,
 * assigns it to the matching activity field, and gives seventeen of them a click listener that
 * forwards to the activity's OnClick. Nine clickable views are both stored in a field and listened
 * to, and eight only get a listener. The target and the seventeen stored views are the state that
 * unbind later needs: it clears the activity's fields and then removes every listener. Binding has
 * to run once after the layout exists, and unbind at most once afterwards; a second unbind throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind reads it to reach the activity's fields,
   * and a null value here marks the bindings as already cleared.
   */
  private CarDetailActivity target;

  /**
   * Each View field of this kind keeps one clickable view from the constructor only so unbind can
   * remove its listener; the activity never sees these fields.
   */
  private View view2131296470;

  private View view2131298199;

  private View view2131296503;

  private View view2131296512;

  private View view2131296436;

  private View view2131296403;

  private View view2131297848;

  private View view2131297847;

  private View view2131297911;

  private View view2131298148;

  private View view2131298147;

  private View view2131296485;

  private View view2131296490;

  private View view2131297791;

  private View view2131296517;

  private View view2131296519;

  private View view2131296435;

  /**
   * Uses the activity window's decor view as the search root, so it only works once the activity's
   * content view is set; otherwise the required lookups find nothing and throw.
   */
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, and binding
   * stops at that point with the earlier fields already assigned and their listeners set. The
   * quoted strings only name the field or method for that error message.
   */
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same instance can be cast into a
    // field, kept for unbind and given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.qr_code_tv = Utils.findRequiredViewAsType(source, R.id.qr_code_tv, "field 'qr_code_tv'", TextView.class);
    // The field name and the id differ here, and again for device_tv with device_tv_s, so renaming
    // one does not require renaming the other.
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv_gps, "field 'address_tv'", TextView.class);
    target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv_s, "field 'device_tv'", TextView.class);
    target.vin_tv = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'vin_tv'", TextView.class);
    target.color_tv = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'color_tv'", TextView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.money_month_tv = Utils.findRequiredViewAsType(source, R.id.money_month_tv, "field 'money_month_tv'", TextView.class);
    target.money_day_tv = Utils.findRequiredViewAsType(source, R.id.money_day_tv, "field 'money_day_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    // Views that are both fields and click targets take two steps, a plain lookup and then a cast,
    // so the uncast view can be stored for unbind and the cast one for the activity.
    view = Utils.findRequiredView(source, R.id.car_control_ll, "field 'car_control_ll' and method 'OnClick'");
    target.car_control_ll = Utils.castView(view, R.id.car_control_ll, "field 'car_control_ll'", LinearLayout.class);
    view2131296470 = view;
    // The debouncing listener drops a click that comes in while an earlier debounced click is
    // still being handled, so a quick double tap normally calls OnClick once. It passes the
    // clicked view, and OnClick has to tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // xf_tv follows the same pattern as car_control_ll: the field gets the cast view, and the
    // stored uncast view is what unbind detaches.
    view = Utils.findRequiredView(source, R.id.xf_tv, "field 'xf_tv' and method 'OnClick'");
    target.xf_tv = Utils.castView(view, R.id.xf_tv, "field 'xf_tv'", SuperTextView.class);
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bd_type_tv = Utils.findRequiredViewAsType(source, R.id.bd_type_tv, "field 'bd_type_tv'", TextView.class);
    target.bd_num_tv = Utils.findRequiredViewAsType(source, R.id.bd_num_tv, "field 'bd_num_tv'", TextView.class);
    target.begin_time_tv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'begin_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.wbd_tv = Utils.findRequiredViewAsType(source, R.id.wbd_tv, "field 'wbd_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    // car_warning_tv is clickable, while car_warning_ll just below is only assigned, so it gets no
    // listener and unbind only nulls its field.
    view = Utils.findRequiredView(source, R.id.car_warning_tv, "field 'car_warning_tv' and method 'OnClick'");
    target.car_warning_tv = Utils.castView(view, R.id.car_warning_tv, "field 'car_warning_tv'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.car_warning_ll = Utils.findRequiredViewAsType(source, R.id.car_warning_ll, "field 'car_warning_ll'", LinearLayout.class);
    target.llGJ = Utils.findRequiredViewAsType(source, R.id.llGJ, "field 'llGJ'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.center_location_ll, "field 'center_location_ll' and method 'OnClick'");
    target.center_location_ll = Utils.castView(view, R.id.center_location_ll, "field 'center_location_ll'", LinearLayout.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bx_record_tv, "field 'bx_record_tv' and method 'OnClick'");
    target.bx_record_tv = Utils.castView(view, R.id.bx_record_tv, "field 'bx_record_tv'", SuperTextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_device_tv, "field 'bind_device_tv' and method 'OnClick'");
    target.bind_device_tv = Utils.castView(view, R.id.bind_device_tv, "field 'bind_device_tv'", SuperTextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvEdShelves and tvEdOperationStatus are clickable, but tvShelves and tvOperationStatus
    // further down are only assigned, so they get no listener.
    view = Utils.findRequiredView(source, R.id.tvEdShelves, "field 'tvEdShelves' and method 'OnClick'");
    target.tvEdShelves = Utils.castView(view, R.id.tvEdShelves, "field 'tvEdShelves'", SuperTextView.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdOperationStatus, "field 'tvEdOperationStatus' and method 'OnClick'");
    target.tvEdOperationStatus = Utils.castView(view, R.id.tvEdOperationStatus, "field 'tvEdOperationStatus'", SuperTextView.class);
    view2131297847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDCarStatus = Utils.findRequiredViewAsType(source, R.id.tvDCarStatus, "field 'tvDCarStatus'", TextView.class);
    target.tvDMileage_warning = Utils.findRequiredViewAsType(source, R.id.tvDMileage_warning, "field 'tvDMileage_warning'", TextView.class);
    target.tvDScope_warning = Utils.findRequiredViewAsType(source, R.id.tvDScope_warning, "field 'tvDScope_warning'", TextView.class);
    target.tvC_status = Utils.findRequiredViewAsType(source, R.id.tvC_status, "field 'tvC_status'", TextView.class);
    // tvReporting is the last view that is both a field and a click target; every binding after
    // the plain text fields below only attaches a listener.
    view = Utils.findRequiredView(source, R.id.tvReporting, "field 'tvReporting' and method 'OnClick'");
    target.tvReporting = Utils.castView(view, R.id.tvReporting, "field 'tvReporting'", SuperTextView.class);
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.device_car_type_tv = Utils.findRequiredViewAsType(source, R.id.device_car_type_tv, "field 'device_car_type_tv'", TextView.class);
    target.tvOperationStatus = Utils.findRequiredViewAsType(source, R.id.tvOperationStatus, "field 'tvOperationStatus'", TextView.class);
    target.tvShelves = Utils.findRequiredViewAsType(source, R.id.tvShelves, "field 'tvShelves'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tvLicensePlate, "field 'tvLicensePlate'", TextView.class);
    target.tvZUL = Utils.findRequiredViewAsType(source, R.id.tvZUL, "field 'tvZUL'", TextView.class);
    target.tvZUP = Utils.findRequiredViewAsType(source, R.id.tvZUP, "field 'tvZUP'", TextView.class);
    // This view gets a listener but no activity field, so unbind has no field to null for it and
    // only removes the listener. The same holds for the seven views after it.
    view = Utils.findRequiredView(source, R.id.update_qr_tv, "method 'OnClick'");
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_car_tv, "method 'OnClick'");
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_order_ll, "method 'OnClick'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_renting_info_ll, "method 'OnClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.track_tv, "method 'OnClick'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_hw_tv, "method 'OnClick'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_price_tv, "method 'OnClick'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // bx_record_ll and bx_record_tv both call the same OnClick, so that method has to handle both
    // ids if they should act alike.
    view = Utils.findRequiredView(source, R.id.bx_record_ll, "method 'OnClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before any other work, so
    // a second call finds null and throws instead of clearing twice.
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor assigned (38 of them), so the activity stops holding
    // these views after unbind; any later read of them gets null.
    target.mTitleBar = null;
    target.qr_code_tv = null;
    target.address_tv = null;
    target.device_tv = null;
    target.vin_tv = null;
    target.color_tv = null;
    target.type_name_tv = null;
    target.money_month_tv = null;
    target.money_day_tv = null;
    target.money_tv = null;
    target.car_control_ll = null;
    target.xf_tv = null;
    target.bd_type_tv = null;
    target.bd_num_tv = null;
    target.begin_time_tv = null;
    target.end_time_tv = null;
    target.wbd_tv = null;
    target.type_tv = null;
    target.car_warning_tv = null;
    target.car_warning_ll = null;
    target.llGJ = null;
    target.center_location_ll = null;
    target.bx_record_tv = null;
    target.bind_device_tv = null;
    target.tvEdShelves = null;
    target.tvEdOperationStatus = null;
    target.tvDCarStatus = null;
    target.tvDMileage_warning = null;
    target.tvDScope_warning = null;
    target.tvC_status = null;
    target.tvReporting = null;
    target.tvRemarks = null;
    target.device_car_type_tv = null;
    target.tvOperationStatus = null;
    target.tvShelves = null;
    target.tvLicensePlate = null;
    target.tvZUL = null;
    target.tvZUP = null;

    // Each listener holds the activity in order to call OnClick, so removing it stops a click
    // after unbind from reaching the activity. Nulling the stored view then drops this object's
    // own reference to it.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297847.setOnClickListener(null);
    view2131297847 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
