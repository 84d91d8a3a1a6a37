/*
 * Connects an order-detail screen's fields to the views in its layout and wires its clickable
 * views to a single click handler. The constructor looks up each view by resource id beneath a
 * root view, casts it to the field's declared type and stores it on the target activity. Nineteen
 * of those views also get a debounced click listener that forwards to the activity's OnClick. Each
 * such view is kept in its own field here, so unbind can detach the listeners and drop every
 * reference again. The required order is: construct once after the activity's layout is in place,
 * then call unbind at most once.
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
import com.evvatec.rentcar.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity plus one reference per view that received a click listener. These
 * references exist only so unbind can reach those views again.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind also reads it as the marker of whether
   * bindings are still live, so it must not be cleared anywhere else.
   */
  private OrderDetailActivity target;

  /**
   * This and the following view fields each hold one view given a click listener in the
   * constructor. Three of them are views that have no matching field on the activity, so this
   * class is the only place they are referenced.
   */
  private View view2131296471;

  private View view2131298198;

  private View view2131298005;

  private View view2131297121;

  private View view2131297118;

  private View view2131297666;

  private View view2131297348;

  private View view2131297165;

  private View view2131296516;

  private View view2131297537;

  private View view2131297259;

  private View view2131296340;

  private View view2131298048;

  private View view2131297116;

  private View view2131298021;

  private View view2131298004;

  private View view2131297047;

  private View view2131297080;

  private View view2131298014;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the first required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one pass, in declaration order. If any required view is missing or has the wrong
   * type, the constructor throws partway through and leaves the earlier fields set. target is
   * final because every anonymous listener below captures it.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that needs both a field and a listener. It is
    // reassigned before each use, so nothing carries over between steps.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the requested class. The quoted description is used only to build that
    // error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // A clickable field is bound in two steps: find the view, then cast it. The same untyped view
    // can then be stored for listener cleanup. The description names both the field and the
    // method, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.car_detail_ll, "field 'car_detail_ll' and method 'OnClick'");
    target.car_detail_ll = Utils.castView(view, R.id.car_detail_ll, "field 'car_detail_ll'", LinearLayout.class);
    // Stored before the listener is attached, so the reference unbind needs exists as soon as the
    // listener does.
    view2131296471 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click
    // it ignores clicks on any debounced view until a re-enable posted to the main thread has run,
    // so two quick taps on different buttons trigger only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to this one OnClick, passing only the clicked
        // view. Any per-button behaviour in the activity therefore has to come from that view
        // argument.
        target.OnClick(p0);
      }
    });
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.ratio_tv = Utils.findRequiredViewAsType(source, R.id.ratio_tv, "field 'ratio_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.commission_money_tv = Utils.findRequiredViewAsType(source, R.id.commission_money_tv, "field 'commission_money_tv'", TextView.class);
    target.couponus_tv = Utils.findRequiredViewAsType(source, R.id.couponus_tv, "field 'couponus_tv'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.type_2_ll = Utils.findRequiredViewAsType(source, R.id.type_2_ll, "field 'type_2_ll'", LinearLayout.class);
    // Same find, cast, store and listen sequence as car_detail_ll; only the id and the target
    // field change.
    view = Utils.findRequiredView(source, R.id.xf_ll, "field 'xf_ll' and method 'OnClick'");
    target.xf_ll = Utils.castView(view, R.id.xf_ll, "field 'xf_ll'", LinearLayout.class);
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.dzfje_tv = Utils.findRequiredViewAsType(source, R.id.dzfje_tv, "field 'dzfje_tv'", TextView.class);
    target.order_without_rate_tv = Utils.findRequiredViewAsType(source, R.id.order_without_rate_tv, "field 'order_without_rate_tv'", TextView.class);
    // Bound as a TextView but handled like the clickable layouts: its click reaches the shared
    // OnClick.
    view = Utils.findRequiredView(source, R.id.tv_Completed, "field 'tv_Completed' and method 'OnClick'");
    target.tv_Completed = Utils.castView(view, R.id.tv_Completed, "field 'tv_Completed'", TextView.class);
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.is_fl_ll = Utils.findRequiredViewAsType(source, R.id.is_fl_ll, "field 'is_fl_ll'", LinearLayout.class);
    target.dlscc_tv = Utils.findRequiredViewAsType(source, R.id.dlscc_tv, "field 'dlscc_tv'", TextView.class);
    target.dlsccbl_tv = Utils.findRequiredViewAsType(source, R.id.dlsccbl_tv, "field 'dlsccbl_tv'", TextView.class);
    target.fxfl_tv = Utils.findRequiredViewAsType(source, R.id.fxfl_tv, "field 'fxfl_tv'", TextView.class);
    target.fxflbl_tv = Utils.findRequiredViewAsType(source, R.id.fxflbl_tv, "field 'fxflbl_tv'", TextView.class);
    target.rzfl_tv = Utils.findRequiredViewAsType(source, R.id.rzfl_tv, "field 'rzfl_tv'", TextView.class);
    target.rzflbl_tv = Utils.findRequiredViewAsType(source, R.id.rzflbl_tv, "field 'rzflbl_tv'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    // The type check accepts any subclass of the requested class. A layout view that is an
    // EditText would therefore satisfy this TextView binding.
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", TextView.class);
    // The field name and the id name differ here (recycler_err against recycler_errs). An error
    // message quotes the field name, while the lookup uses the id.
    target.recycler_err = Utils.findRequiredViewAsType(source, R.id.recycler_errs, "field 'recycler_err'", RecyclerView.class);
    target.tv_contract_payment = Utils.findRequiredViewAsType(source, R.id.tv_contract_payment, "field 'tv_contract_payment'", TextView.class);
    target.tv_xLease_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_xLease_expiration_time, "field 'tv_xLease_expiration_time'", TextView.class);
    target.expiration_ll = Utils.findRequiredViewAsType(source, R.id.expiration_ll, "field 'expiration_ll'", LinearLayout.class);
    target.user_return_time_ll = Utils.findRequiredViewAsType(source, R.id.user_return_time_ll, "field 'user_return_time_ll'", LinearLayout.class);
    target.tv_user_return_time = Utils.findRequiredViewAsType(source, R.id.tv_user_return_time, "field 'tv_user_return_time'", TextView.class);
    target.merchants_ll = Utils.findRequiredViewAsType(source, R.id.merchants_ll, "field 'merchants_ll'", LinearLayout.class);
    target.merchants_tv = Utils.findRequiredViewAsType(source, R.id.merchants_tv, "field 'merchants_tv'", TextView.class);
    target.order_end_time_ll = Utils.findRequiredViewAsType(source, R.id.order_end_time_ll, "field 'order_end_time_ll'", LinearLayout.class);
    target.order_end_time_tv = Utils.findRequiredViewAsType(source, R.id.order_end_time_tv, "field 'order_end_time_tv'", TextView.class);
    // The lease-contract and entrusted-deduction rows that follow are both clickable layouts. Each
    // gets its own stored reference and listener.
    view = Utils.findRequiredView(source, R.id.ll_lease_contract, "field 'll_lease_contract' and method 'OnClick'");
    target.ll_lease_contract = Utils.castView(view, R.id.ll_lease_contract, "field 'll_lease_contract'", LinearLayout.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrusted_deduction, "field 'll_entrusted_deduction' and method 'OnClick'");
    target.ll_entrusted_deduction = Utils.castView(view, R.id.ll_entrusted_deduction, "field 'll_entrusted_deduction'", LinearLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_lease_contract = Utils.findRequiredViewAsType(source, R.id.tv_lease_contract, "field 'tv_lease_contract'", TextView.class);
    // A status text that is also clickable, so it is bound through the two-step path instead of
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.signing_status_tv, "field 'signing_status_tv' and method 'OnClick'");
    target.signing_status_tv = Utils.castView(view, R.id.signing_status_tv, "field 'signing_status_tv'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llYq = Utils.findRequiredViewAsType(source, R.id.llYq, "field 'llYq'", LinearLayout.class);
    target.tv_wy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tv_wy'", TextView.class);
    target.tv_cs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tv_cs'", TextView.class);
    target.tv_bj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_license_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tv_license_plate_number'", TextView.class);
    target.tv_Frame_number = Utils.findRequiredViewAsType(source, R.id.tv_Frame_number, "field 'tv_Frame_number'", TextView.class);
    target.llcontractTime = Utils.findRequiredViewAsType(source, R.id.llcontractTime, "field 'llcontractTime'", LinearLayout.class);
    target.pay_time_tv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'pay_time_tv'", TextView.class);
    target.llcontractTime_time_tv = Utils.findRequiredViewAsType(source, R.id.llcontractTime_time_tv, "field 'llcontractTime_time_tv'", TextView.class);
    target.llLastPayTime = Utils.findRequiredViewAsType(source, R.id.llLastPayTime, "field 'llLastPayTime'", LinearLayout.class);
    // Looked up by phone_tvs but stored in phone_tv. Renaming either one means changing both the
    // id reference and this description string.
    view = Utils.findRequiredView(source, R.id.phone_tvs, "field 'phone_tv' and method 'OnClick'");
    target.phone_tv = Utils.castView(view, R.id.phone_tvs, "field 'phone_tv'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.car_color_tv = Utils.findRequiredViewAsType(source, R.id.car_color_tv, "field 'car_color_tv'", TextView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.notice_ll = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'notice_ll'", LinearLayout.class);
    target.rent_type_tv = Utils.findRequiredViewAsType(source, R.id.rent_type_tv, "field 'rent_type_tv'", TextView.class);
    // These two fields are typed as EditText, so the layout must supply an EditText or a subclass
    // of it at these ids, or construction throws.
    target.rent_money_et = Utils.findRequiredViewAsType(source, R.id.rent_money_et, "field 'rent_money_et'", EditText.class);
    target.antecedent_et = Utils.findRequiredViewAsType(source, R.id.antecedent_et, "field 'antecedent_et'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    // The five action views from here through agree_tv each get their own stored reference and
    // listener. They all still end in the same OnClick call.
    view = Utils.findRequiredView(source, R.id.lose_car_tv, "field 'lose_car_tv' and method 'OnClick'");
    target.lose_car_tv = Utils.castView(view, R.id.lose_car_tv, "field 'lose_car_tv'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_car_tv, "field 'change_car_tv' and method 'OnClick'");
    target.change_car_tv = Utils.castView(view, R.id.change_car_tv, "field 'change_car_tv'", TextView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repay_car_tv, "field 'repay_car_tv' and method 'OnClick'");
    target.repay_car_tv = Utils.castView(view, R.id.repay_car_tv, "field 'repay_car_tv'", TextView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_agree_tv, "field 'not_agree_tv' and method 'OnClick'");
    target.not_agree_tv = Utils.castView(view, R.id.not_agree_tv, "field 'not_agree_tv'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agree_tv' and method 'OnClick'");
    target.agree_tv = Utils.castView(view, R.id.agree_tv, "field 'agree_tv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_contract, "field 'tv_edit_contract' and method 'OnClick'");
    target.tv_edit_contract = Utils.castView(view, R.id.tv_edit_contract, "field 'tv_edit_contract'", TextView.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.zc_num_tv = Utils.findRequiredViewAsType(source, R.id.zc_num_tv, "field 'zc_num_tv'", TextView.class);
    target.pd_num_tv = Utils.findRequiredViewAsType(source, R.id.pd_num_tv, "field 'pd_num_tv'", TextView.class);
    target.discount_tv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
    // Despite the suffix, this field is requested as a TextView, and the lookup checks only that
    // type.
    target.wait_rent_money_et = Utils.findRequiredViewAsType(source, R.id.wait_rent_money_et, "field 'wait_rent_money_et'", TextView.class);
    target.car_type_tv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'car_type_tv'", TextView.class);
    target.car_vin_tv = Utils.findRequiredViewAsType(source, R.id.car_vin_tv, "field 'car_vin_tv'", TextView.class);
    // Requested as the third-party RoundedImageView class, so a plain ImageView at this id would
    // fail the type check.
    target.car_img_iv = Utils.findRequiredViewAsType(source, R.id.car_img_iv, "field 'car_img_iv'", RoundedImageView.class);
    target.xf_tv = Utils.findRequiredViewAsType(source, R.id.xf_tv, "field 'xf_tv'", TextView.class);
    target.battery_type = Utils.findRequiredViewAsType(source, R.id.battery_type, "field 'battery_type'", TextView.class);
    target.tv_user_remark = Utils.findRequiredViewAsType(source, R.id.tv_user_remark, "field 'tv_user_remark'", TextView.class);
    target.ll_abnormal = Utils.findRequiredViewAsType(source, R.id.ll_abnormal, "field 'll_abnormal'", LinearLayout.class);
    target.ll_user_remark = Utils.findRequiredViewAsType(source, R.id.ll_user_remark, "field 'll_user_remark'", LinearLayout.class);
    target.ll_shop_remark = Utils.findRequiredViewAsType(source, R.id.ll_shop_remark, "field 'll_shop_remark'", LinearLayout.class);
    // Another clickable row. Its stored reference is released in unbind along with the others.
    view = Utils.findRequiredView(source, R.id.ll_contract_payment, "field 'll_contract_payment' and method 'OnClick'");
    target.ll_contract_payment = Utils.castView(view, R.id.ll_contract_payment, "field 'll_contract_payment'", LinearLayout.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_entrusted_deduction = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_deduction, "field 'tv_entrusted_deduction'", TextView.class);
    // The cancellation and tv_BD views are clickable texts bound the same way as the other action
    // views.
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tv_cancellation' and method 'OnClick'");
    target.tv_cancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tv_cancellation'", TextView.class);
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_BD, "field 'tv_BD' and method 'OnClick'");
    target.tv_BD = Utils.castView(view, R.id.tv_BD, "field 'tv_BD'", TextView.class);
    view2131298004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pay_last_time_tv = Utils.findRequiredViewAsType(source, R.id.pay_last_time_tv, "field 'pay_last_time_tv'", TextView.class);
    // This view and the next two have no activity field; the description names only the method.
    // The local variable and the stored reference are the only handles on them, which is why
    // unbind clears their listeners separately.
    view = Utils.findRequiredView(source, R.id.llOderCode, "method 'OnClick'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Click-only, like llOderCode: found, stored for cleanup and given the shared listener.
    view = Utils.findRequiredView(source, R.id.llUser, "method 'OnClick'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last click-only view. If this lookup fails, every binding above has already been
    // applied.
    view = Utils.findRequiredView(source, R.id.tv_add_remarks, "method 'OnClick'");
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Drops every binding made by the constructor. A second call throws IllegalStateException
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared. The rest of the method can then
    // still null the activity's fields after this object no longer refers to it.
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran, so this guard is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state reads as unbound even if a later step throws.
    this.target = null;

    // Sets each activity field assigned in the constructor back to null, including the clickable
    // ones. The three click-only views are absent from this list because they have no field on the
    // activity.
    target.mTitleBar = null;
    target.refresh_layout = null;
    target.car_detail_ll = null;
    target.all_ll = null;
    target.ratio_tv = null;
    target.type_tv = null;
    target.commission_money_tv = null;
    target.couponus_tv = null;
    target.nickname_tv = null;
    target.type_2_ll = null;
    target.xf_ll = null;
    target.dzfje_tv = null;
    target.order_without_rate_tv = null;
    target.tv_Completed = null;
    target.is_fl_ll = null;
    target.dlscc_tv = null;
    target.dlsccbl_tv = null;
    target.fxfl_tv = null;
    target.fxflbl_tv = null;
    target.rzfl_tv = null;
    target.rzflbl_tv = null;
    target.tv_car_type = null;
    target.ed_content = null;
    target.recycler_err = null;
    target.tv_contract_payment = null;
    target.tv_xLease_expiration_time = null;
    target.expiration_ll = null;
    target.user_return_time_ll = null;
    target.tv_user_return_time = null;
    target.merchants_ll = null;
    target.merchants_tv = null;
    target.order_end_time_ll = null;
    target.order_end_time_tv = null;
    target.ll_lease_contract = null;
    target.ll_entrusted_deduction = null;
    target.tv_lease_contract = null;
    target.signing_status_tv = null;
    target.llYq = null;
    target.tv_wy = null;
    target.tv_cs = null;
    target.tv_bj = null;
    target.tv_yj = null;
    target.tv_license_plate_number = null;
    target.tv_Frame_number = null;
    target.llcontractTime = null;
    target.pay_time_tv = null;
    target.llcontractTime_time_tv = null;
    target.llLastPayTime = null;
    target.phone_tv = null;
    target.car_num_tv = null;
    target.car_color_tv = null;
    target.order_num_tv = null;
    target.order_time_tv = null;
    target.notice_ll = null;
    target.rent_type_tv = null;
    target.rent_money_et = null;
    target.antecedent_et = null;
    target.tvPayType = null;
    target.bottom_ll = null;
    target.lose_car_tv = null;
    target.change_car_tv = null;
    target.repay_car_tv = null;
    target.not_agree_tv = null;
    target.agree_tv = null;
    target.tv_edit_contract = null;
    target.zc_num_tv = null;
    target.pd_num_tv = null;
    target.discount_tv = null;
    target.wait_rent_money_et = null;
    target.car_type_tv = null;
    target.car_vin_tv = null;
    target.car_img_iv = null;
    target.xf_tv = null;
    target.battery_type = null;
    target.tv_user_remark = null;
    target.ll_abnormal = null;
    target.ll_user_remark = null;
    target.ll_shop_remark = null;
    target.ll_contract_payment = null;
    target.tv_entrusted_deduction = null;
    target.tv_cancellation = null;
    target.tv_BD = null;
    target.pay_last_time_tv = null;

    // Each listener captures the activity, so a view that outlives it would keep the activity
    // reachable through that listener. Setting the listener to null before dropping this reference
    // breaks that link.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131298004.setOnClickListener(null);
    view2131298004 = null;
    // The three click-only views are released here. Because the activity holds no field for them,
    // these are the only cleanup steps that reach them.
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
  }
}
