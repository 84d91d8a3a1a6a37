/*
 * Connects ShopOderDetailsActivity to its layout. Each view the activity uses is found by id in
 * the given root, checked against its expected type and stored in the activity's field. Four views
 * (ll_type_user, ll_lease_time, llPaymentRecord, llShep) get debounced listeners that call the
 * activity's onClick with the tapped view. Lookups are required, so the activity must have set its
 * content view before construction, and a layout missing any id fails immediately. unbind reverses
 * both steps once: it nulls each field, then detaches the four listeners, and a second call
 * throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOderDetailsActivity_ViewBinding implements Unbinder {
  private ShopOderDetailsActivity target;

  /**
   * ll_type_user is bound only for its click, so this reference is the one place the binding can
   * reach it again to remove the listener.
   */
  private View llTypeUserView;

  /**
   * The same view as target.ll_lease_time, held separately because unbind nulls the activity field
   * before it detaches listeners.
   */
  private View llLeaseTimeView;

  private View llPaymentRecordView;

  private View llShepView;

  public ShopOderDetailsActivity_ViewBinding(ShopOderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOderDetailsActivity_ViewBinding(final ShopOderDetailsActivity target, View source) {
    this.target = target;

    // Scratch holder for views that are both stored in an activity field and given a click
    // listener; it is reassigned for ll_lease_time and llPaymentRecord.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted description only feeds that error text.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    // The tvShep fields come from ids spelled in another style: tv_shep_name, tv_shep_price and
    // tv_shep_type.
    target.tvShepName = Utils.findRequiredViewAsType(source, R.id.tv_shep_name, "field 'tvShepName'", TextView.class);
    target.tvShepPrice = Utils.findRequiredViewAsType(source, R.id.tv_shep_price, "field 'tvShepPrice'", TextView.class);
    target.tvShepType = Utils.findRequiredViewAsType(source, R.id.tv_shep_type, "field 'tvShepType'", TextView.class);
    target.tv_oder_type = Utils.findRequiredViewAsType(source, R.id.tv_oder_type, "field 'tv_oder_type'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.battery_type_user = Utils.findRequiredViewAsType(source, R.id.battery_type_user, "field 'battery_type_user'", TextView.class);
    target.phone_tv_user = Utils.findRequiredViewAsType(source, R.id.phone_tv_user, "field 'phone_tv_user'", TextView.class);
    // Field and id differ here: tv_purchasing_time is filled from the view with id
    // tv_settlement_time, so a layout change to that id affects this field.
    target.tv_purchasing_time = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tv_purchasing_time'", TextView.class);
    target.tv_zc_num_ = Utils.findRequiredViewAsType(source, R.id.tv_zc_num, "field 'tv_zc_num_'", TextView.class);
    target.tv_order_without_rate_ = Utils.findRequiredViewAsType(source, R.id.tv_order_without_rate, "field 'tv_order_without_rate_'", TextView.class);
    target.tv_shep_without = Utils.findRequiredViewAsType(source, R.id.tv_shep_without, "field 'tv_shep_without'", TextView.class);
    target.tv_pd_num_ = Utils.findRequiredViewAsType(source, R.id.tv_pd_num, "field 'tv_pd_num_'", TextView.class);
    target.tv_antecedent_et = Utils.findRequiredViewAsType(source, R.id.tv_antecedent_et, "field 'tv_antecedent_et'", TextView.class);
    target.tv_rent_type_ = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tv_rent_type_'", TextView.class);
    // The refresh container is the SmartRefreshLayout library class, so the layout must use that
    // class for the type check to pass.
    target.swipe_Refresh = Utils.findRequiredViewAsType(source, R.id.swipe_Refresh, "field 'swipe_Refresh'", SmartRefreshLayout.class);
    target.ll_rent_type = Utils.findRequiredViewAsType(source, R.id.ll_rent_type, "field 'll_rent_type'", LinearLayout.class);
    target.ll_creat_time = Utils.findRequiredViewAsType(source, R.id.ll_creat_time, "field 'll_creat_time'", LinearLayout.class);
    target.ll_flish_time = Utils.findRequiredViewAsType(source, R.id.ll_flish_time, "field 'll_flish_time'", LinearLayout.class);
    target.tv_rent_time_ = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tv_rent_time_'", TextView.class);
    target.tv_lease_time = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tv_lease_time'", TextView.class);
    target.tv_car_type_time = Utils.findRequiredViewAsType(source, R.id.tv_car_type_time, "field 'tv_car_type_time'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.lltv_lease_time = Utils.findRequiredViewAsType(source, R.id.lltv_lease_time, "field 'lltv_lease_time'", LinearLayout.class);
    // findRequiredView fetches the view untyped, then castView checks it is a LinearLayout, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_lease_time, "field 'll_lease_time' and method 'onClick'");
    target.ll_lease_time = Utils.castView(view, R.id.ll_lease_time, "field 'll_lease_time'", LinearLayout.class);
    llLeaseTimeView = view;
    // Debouncing ignores a rapid repeat tap; the accepted tap reaches onClick with the view
    // itself, so one handler can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_User_return_time = Utils.findRequiredViewAsType(source, R.id.tv_User_return_time, "field 'tv_User_return_time'", TextView.class);
    target.tv_Mandatory_collection_time = Utils.findRequiredViewAsType(source, R.id.tv_Mandatory_collection_time, "field 'tv_Mandatory_collection_time'", TextView.class);
    target.tv_User_signing_time = Utils.findRequiredViewAsType(source, R.id.tv_User_signing_time, "field 'tv_User_signing_time'", TextView.class);
    target.llUserReturnTime = Utils.findRequiredViewAsType(source, R.id.llUserReturnTime, "field 'llUserReturnTime'", LinearLayout.class);
    target.llMandatoryCollectionTime = Utils.findRequiredViewAsType(source, R.id.llMandatoryCollectionTime, "field 'llMandatoryCollectionTime'", LinearLayout.class);
    target.llUserSigningTime = Utils.findRequiredViewAsType(source, R.id.llUserSigningTime, "field 'llUserSigningTime'", LinearLayout.class);
    target.tvShopOderWithhold = Utils.findRequiredViewAsType(source, R.id.tvShopOderWithhold, "field 'tvShopOderWithhold'", TextView.class);
    target.tvShopRefund = Utils.findRequiredViewAsType(source, R.id.tvShopRefund, "field 'tvShopRefund'", TextView.class);
    target.tvShopDebinding = Utils.findRequiredViewAsType(source, R.id.tvShopDebinding, "field 'tvShopDebinding'", TextView.class);
    target.tvShopConfirmPick = Utils.findRequiredViewAsType(source, R.id.tvShopConfirmPick, "field 'tvShopConfirmPick'", TextView.class);
    // From here some camelCase fields map to snake_case ids, for example tvShopCancel to
    // tv_shop_cancel, while others, such as tvShopRefund, share their id's name.
    target.tvShopCancel = Utils.findRequiredViewAsType(source, R.id.tv_shop_cancel, "field 'tvShopCancel'", TextView.class);
    target.tvForcedReturn = Utils.findRequiredViewAsType(source, R.id.tv_forced_return, "field 'tvForcedReturn'", TextView.class);
    target.tvAgreeReturnCar = Utils.findRequiredViewAsType(source, R.id.tv_agree_return_car, "field 'tvAgreeReturnCar'", TextView.class);
    target.tvRefuseReturnCar = Utils.findRequiredViewAsType(source, R.id.tv_refuse_return_car, "field 'tvRefuseReturnCar'", TextView.class);
    target.tvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.tvPaymentRecord, "field 'tvPaymentRecord'", TextView.class);
    // llPaymentRecord takes the same field-plus-listener path as ll_lease_time, so it must remain
    // a LinearLayout in the layout.
    view = Utils.findRequiredView(source, R.id.llPaymentRecord, "field 'llPaymentRecord' and method 'onClick'");
    target.llPaymentRecord = Utils.castView(view, R.id.llPaymentRecord, "field 'llPaymentRecord'", LinearLayout.class);
    llPaymentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLastPayTime = Utils.findRequiredViewAsType(source, R.id.llLastPayTime, "field 'llLastPayTime'", LinearLayout.class);
    target.pay_last_time_tv = Utils.findRequiredViewAsType(source, R.id.pay_last_time_tv, "field 'pay_last_time_tv'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    // ll_type_user and llShep are click-only: the activity has no fields for them, and their error
    // text names only the method.
    llTypeUserView = Utils.findRequiredView(source, R.id.ll_type_user, "method 'onClick'");
    llTypeUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llShepView = Utils.findRequiredView(source, R.id.llShep, "method 'onClick'");
    llShepView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOderDetailsActivity target = this.target;
    // Because target is nulled before any other step, a second unbind throws here instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is cleared, including the two that also carry listeners,
    // so the activity keeps no view references afterwards.
    target.mTitleBar = null;
    target.tv_order_num = null;
    target.tv_car_num = null;
    target.tvShepName = null;
    target.tvShepPrice = null;
    target.tvShepType = null;
    target.tv_oder_type = null;
    target.tv_order_time = null;
    target.battery_type_user = null;
    target.phone_tv_user = null;
    target.tv_purchasing_time = null;
    target.tv_zc_num_ = null;
    target.tv_order_without_rate_ = null;
    target.tv_shep_without = null;
    target.tv_pd_num_ = null;
    target.tv_antecedent_et = null;
    target.tv_rent_type_ = null;
    target.swipe_Refresh = null;
    target.ll_rent_type = null;
    target.ll_creat_time = null;
    target.ll_flish_time = null;
    target.tv_rent_time_ = null;
    target.tv_lease_time = null;
    target.tv_car_type_time = null;
    target.ll_pay = null;
    target.lltv_lease_time = null;
    target.ll_lease_time = null;
    target.tv_User_return_time = null;
    target.tv_Mandatory_collection_time = null;
    target.tv_User_signing_time = null;
    target.llUserReturnTime = null;
    target.llMandatoryCollectionTime = null;
    target.llUserSigningTime = null;
    target.tvShopOderWithhold = null;
    target.tvShopRefund = null;
    target.tvShopDebinding = null;
    target.tvShopConfirmPick = null;
    target.tvShopCancel = null;
    target.tvForcedReturn = null;
    target.tvAgreeReturnCar = null;
    target.tvRefuseReturnCar = null;
    target.tvPaymentRecord = null;
    target.llPaymentRecord = null;
    target.llLastPayTime = null;
    target.pay_last_time_tv = null;
    target.bottom_ll = null;

    // Listeners are detached through the binding's own references, since the matching activity
    // fields are already null; those references are then dropped too.
    llTypeUserView.setOnClickListener(null);
    llTypeUserView = null;
    llLeaseTimeView.setOnClickListener(null);
    llLeaseTimeView = null;
    llPaymentRecordView.setOnClickListener(null);
    llPaymentRecordView = null;
    llShepView.setOnClickListener(null);
    llShepView = null;
  }
}
