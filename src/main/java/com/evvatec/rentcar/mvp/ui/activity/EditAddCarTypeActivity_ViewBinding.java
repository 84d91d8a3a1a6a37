/*
 * Connects EditAddCarTypeActivity to its layout by finding every required view under a root and
 * storing it in the activity's package-private fields. Each clickable view also gets a debounced
 * listener that routes to the activity's single OnClick. Twelve views get such listeners and are
 * also kept in this binding so unbind can detach them; the rest are only assigned. unbind nulls
 * every activity field, then every listener, and fails if called a second time.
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

public class EditAddCarTypeActivity_ViewBinding implements Unbinder {
  private EditAddCarTypeActivity target;

  /**
   * Each of these shares its name with an activity field but is this binding's own View reference.
   * Inside the constructor an unqualified name means this field, while target.name means the
   * activity's TextView.
   */
  private View battery_type_1_tv;
  private View battery_type_2_tv;
  private View battery_type_3_tv;
  private View car_type_1_tv;
  private View car_type_2_tv;
  private View has_tag_1_tv;
  private View has_tag_2_tv;
  private View has_goods_1_tv;
  private View has_goods_2_tv;
  private View has_money_1_tv;
  private View has_money_2_tv;
  private View add_car_type_tv;

  public EditAddCarTypeActivity_ViewBinding(EditAddCarTypeActivity target) {
    // Taking the decor view as root means the layout must already be attached to the window, or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddCarTypeActivity_ViewBinding(final EditAddCarTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class. A layout change that drops or retypes any of these views therefore fails here at bind
    // time rather than later.
    target.llRenew = Utils.findRequiredViewAsType(source, R.id.llRenew, "field 'llRenew'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.type_name_et = Utils.findRequiredViewAsType(source, R.id.type_name_et, "field 'type_name_et'", EditText.class);
    // For a view that is both a field and a click source, one lookup serves both. findRequiredView
    // fetches it, castView checks that it is a TextView, and the same instance is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.battery_type_1_tv, "field 'battery_type_1_tv' and method 'OnClick'");
    target.battery_type_1_tv = Utils.castView(view, R.id.battery_type_1_tv, "field 'battery_type_1_tv'", TextView.class);
    battery_type_1_tv = view;
    // Every listener forwards the tapped view unchanged, so OnClick must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining clickable views repeat the same lookup, cast, store and listen steps. Adding
    // one means adding its View field here and its teardown in unbind.
    view = Utils.findRequiredView(source, R.id.battery_type_2_tv, "field 'battery_type_2_tv' and method 'OnClick'");
    target.battery_type_2_tv = Utils.castView(view, R.id.battery_type_2_tv, "field 'battery_type_2_tv'", TextView.class);
    battery_type_2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_type_3_tv, "field 'battery_type_3_tv' and method 'OnClick'");
    target.battery_type_3_tv = Utils.castView(view, R.id.battery_type_3_tv, "field 'battery_type_3_tv'", TextView.class);
    battery_type_3_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_1_tv, "field 'car_type_1_tv' and method 'OnClick'");
    target.car_type_1_tv = Utils.castView(view, R.id.car_type_1_tv, "field 'car_type_1_tv'", TextView.class);
    car_type_1_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_2_tv, "field 'car_type_2_tv' and method 'OnClick'");
    target.car_type_2_tv = Utils.castView(view, R.id.car_type_2_tv, "field 'car_type_2_tv'", TextView.class);
    car_type_2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // has_tag, has_goods and has_money each come as a _1 and _2 pair bound the same way. Nothing
    // here links the members of a pair, so any coupling between them lives in the activity.
    view = Utils.findRequiredView(source, R.id.has_tag_1_tv, "field 'has_tag_1_tv' and method 'OnClick'");
    target.has_tag_1_tv = Utils.castView(view, R.id.has_tag_1_tv, "field 'has_tag_1_tv'", TextView.class);
    has_tag_1_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_tag_2_tv, "field 'has_tag_2_tv' and method 'OnClick'");
    target.has_tag_2_tv = Utils.castView(view, R.id.has_tag_2_tv, "field 'has_tag_2_tv'", TextView.class);
    has_tag_2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_goods_1_tv, "field 'has_goods_1_tv' and method 'OnClick'");
    target.has_goods_1_tv = Utils.castView(view, R.id.has_goods_1_tv, "field 'has_goods_1_tv'", TextView.class);
    has_goods_1_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_goods_2_tv, "field 'has_goods_2_tv' and method 'OnClick'");
    target.has_goods_2_tv = Utils.castView(view, R.id.has_goods_2_tv, "field 'has_goods_2_tv'", TextView.class);
    has_goods_2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_money_1_tv, "field 'has_money_1_tv' and method 'OnClick'");
    target.has_money_1_tv = Utils.castView(view, R.id.has_money_1_tv, "field 'has_money_1_tv'", TextView.class);
    has_money_1_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_money_2_tv, "field 'has_money_2_tv' and method 'OnClick'");
    target.has_money_2_tv = Utils.castView(view, R.id.has_money_2_tv, "field 'has_money_2_tv'", TextView.class);
    has_money_2_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here the views are assigned without listeners, so taps on them never reach OnClick;
    // unbind only clears their fields.
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.mileage_et = Utils.findRequiredViewAsType(source, R.id.mileage_et, "field 'mileage_et'", EditText.class);
    target.money_month_et = Utils.findRequiredViewAsType(source, R.id.money_month_et, "field 'money_month_et'", EditText.class);
    target.money_day_et = Utils.findRequiredViewAsType(source, R.id.money_day_et, "field 'money_day_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.max_month_et = Utils.findRequiredViewAsType(source, R.id.max_month_et, "field 'max_month_et'", EditText.class);
    target.max_day_et = Utils.findRequiredViewAsType(source, R.id.max_day_et, "field 'max_day_et'", EditText.class);
    target.user_reward_et = Utils.findRequiredViewAsType(source, R.id.user_reward_et, "field 'user_reward_et'", EditText.class);
    target.per_reward_et = Utils.findRequiredViewAsType(source, R.id.per_reward_et, "field 'per_reward_et'", EditText.class);
    // car_type_img_rv is bound as an android.support RecyclerView, so the layout must use that
    // same class for the type check to pass.
    target.car_type_img_rv = Utils.findRequiredViewAsType(source, R.id.car_type_img_rv, "field 'car_type_img_rv'", RecyclerView.class);
    // The six numbered money_month_et views are separate fields bound one by one, not a list. A
    // seventh would need a new activity field, a binding line here and a null line in unbind.
    target.money_month_et1 = Utils.findRequiredViewAsType(source, R.id.money_month_et1, "field 'money_month_et1'", EditText.class);
    target.money_month_et2 = Utils.findRequiredViewAsType(source, R.id.money_month_et2, "field 'money_month_et2'", EditText.class);
    target.money_month_et3 = Utils.findRequiredViewAsType(source, R.id.money_month_et3, "field 'money_month_et3'", EditText.class);
    target.money_month_et4 = Utils.findRequiredViewAsType(source, R.id.money_month_et4, "field 'money_month_et4'", EditText.class);
    target.money_month_et5 = Utils.findRequiredViewAsType(source, R.id.money_month_et5, "field 'money_month_et5'", EditText.class);
    target.money_month_et6 = Utils.findRequiredViewAsType(source, R.id.money_month_et6, "field 'money_month_et6'", EditText.class);
    // add_car_type_tv is bound after the plain fields but handled like the other clickable views,
    // with its View kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_car_type_tv, "field 'add_car_type_tv' and method 'OnClick'");
    target.add_car_type_tv = Utils.castView(view, R.id.add_car_type_tv, "field 'add_car_type_tv'", TextView.class);
    add_car_type_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddCarTypeActivity target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind throw
    // IllegalStateException rather than dereference views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no references into the view tree, so it must not touch
    // any of these fields after unbind.
    target.llRenew = null;
    target.mTitleBar = null;
    target.type_name_et = null;
    target.battery_type_1_tv = null;
    target.battery_type_2_tv = null;
    target.battery_type_3_tv = null;
    target.car_type_1_tv = null;
    target.car_type_2_tv = null;
    target.has_tag_1_tv = null;
    target.has_tag_2_tv = null;
    target.has_goods_1_tv = null;
    target.has_goods_2_tv = null;
    target.has_money_1_tv = null;
    target.has_money_2_tv = null;
    target.money_et = null;
    target.mileage_et = null;
    target.money_month_et = null;
    target.money_day_et = null;
    target.remark_et = null;
    target.price_et = null;
    target.max_month_et = null;
    target.max_day_et = null;
    target.user_reward_et = null;
    target.per_reward_et = null;
    target.car_type_img_rv = null;
    target.money_month_et1 = null;
    target.money_month_et2 = null;
    target.money_month_et3 = null;
    target.money_month_et4 = null;
    target.money_month_et5 = null;
    target.money_month_et6 = null;
    target.add_car_type_tv = null;

    // Listeners are removed only from the twelve stored views. Each is detached before its
    // reference is cleared, because that reference is the only handle this binding keeps to it.
    battery_type_1_tv.setOnClickListener(null);
    battery_type_1_tv = null;
    battery_type_2_tv.setOnClickListener(null);
    battery_type_2_tv = null;
    battery_type_3_tv.setOnClickListener(null);
    battery_type_3_tv = null;
    car_type_1_tv.setOnClickListener(null);
    car_type_1_tv = null;
    car_type_2_tv.setOnClickListener(null);
    car_type_2_tv = null;
    has_tag_1_tv.setOnClickListener(null);
    has_tag_1_tv = null;
    has_tag_2_tv.setOnClickListener(null);
    has_tag_2_tv = null;
    has_goods_1_tv.setOnClickListener(null);
    has_goods_1_tv = null;
    has_goods_2_tv.setOnClickListener(null);
    has_goods_2_tv = null;
    has_money_1_tv.setOnClickListener(null);
    has_money_1_tv = null;
    has_money_2_tv.setOnClickListener(null);
    has_money_2_tv = null;
    add_car_type_tv.setOnClickListener(null);
    add_car_type_tv = null;
  }
}
