/*
 * Connects ChangeCarPriceActivity's annotated fields to views in its layout and routes clicks on
 * the two deposit options and the commit button to the activity's OnClick. The constructor looks
 * up each view by id; a required view that is missing or of the wrong type makes it throw, and the
 * description string names the field or method in that error. The three click-bound views are kept
 * so unbind can remove their listeners. unbind clears every reference and can be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ChangeCarPriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private ChangeCarPriceActivity target;

  /**
   * This and the next two fields keep the views that received click listeners, so unbind can
   * detach those listeners.
   */
  private View view7f090210;

  private View view7f090211;

  private View view7f090130;

  @UiThread
  public ChangeCarPriceActivity_ViewBinding(ChangeCarPriceActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCarPriceActivity_ViewBinding(final ChangeCarPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // A single lookup serves both the field binding and the click binding, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.has_money_1_tv, "field 'has_money_1_tv' and method 'OnClick'");
    target.has_money_1_tv = Utils.castView(view, R.id.has_money_1_tv, "field 'has_money_1_tv'", TextView.class);
    view7f090210 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // reach OnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_money_2_tv, "field 'has_money_2_tv' and method 'OnClick'");
    target.has_money_2_tv = Utils.castView(view, R.id.has_money_2_tv, "field 'has_money_2_tv'", TextView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.money_month_et = Utils.findRequiredViewAsType(source, R.id.money_month_et, "field 'money_month_et'", EditText.class);
    target.money_day_et = Utils.findRequiredViewAsType(source, R.id.money_day_et, "field 'money_day_et'", EditText.class);
    target.max_month_et = Utils.findRequiredViewAsType(source, R.id.max_month_et, "field 'max_month_et'", EditText.class);
    target.max_day_et = Utils.findRequiredViewAsType(source, R.id.max_day_et, "field 'max_day_et'", EditText.class);
    target.money_month_et1 = Utils.findRequiredViewAsType(source, R.id.money_month_et1, "field 'money_month_et1'", EditText.class);
    target.money_month_et2 = Utils.findRequiredViewAsType(source, R.id.money_month_et2, "field 'money_month_et2'", EditText.class);
    target.money_month_et3 = Utils.findRequiredViewAsType(source, R.id.money_month_et3, "field 'money_month_et3'", EditText.class);
    target.money_month_et4 = Utils.findRequiredViewAsType(source, R.id.money_month_et4, "field 'money_month_et4'", EditText.class);
    target.money_month_et5 = Utils.findRequiredViewAsType(source, R.id.money_month_et5, "field 'money_month_et5'", EditText.class);
    target.money_month_et6 = Utils.findRequiredViewAsType(source, R.id.money_month_et6, "field 'money_month_et6'", EditText.class);
    // commit_tv is bound only for clicks, so it is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCarPriceActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.has_money_1_tv = null;
    target.has_money_2_tv = null;
    target.money_et = null;
    target.money_month_et = null;
    target.money_day_et = null;
    target.max_month_et = null;
    target.max_day_et = null;
    target.money_month_et1 = null;
    target.money_month_et2 = null;
    target.money_month_et3 = null;
    target.money_month_et4 = null;
    target.money_month_et5 = null;
    target.money_month_et6 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that call back into the activity.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
