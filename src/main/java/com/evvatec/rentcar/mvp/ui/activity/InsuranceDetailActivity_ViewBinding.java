/*
 * Fills InsuranceDetailActivity's title bar, car list, all_ll container and the three header text
 * views from its layout, and sets each of them back to null on unbind. The one-argument
 * constructor searches the activity window's decor view; the other accepts any root view that
 * holds these ids. Each lookup is required, so a missing id or a view of the wrong class throws
 * during binding rather than when handleMessage later writes to that view.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class InsuranceDetailActivity_ViewBinding implements Unbinder {
  private InsuranceDetailActivity target;

  @UiThread
  public InsuranceDetailActivity_ViewBinding(InsuranceDetailActivity target) {
    // This only works after the activity has set its content view, because the decor view holds no
    // layout views before that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceDetailActivity_ViewBinding(InsuranceDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.insurance_detail_rv = Utils.findRequiredViewAsType(source, R.id.insurance_detail_rv, "field 'insurance_detail_rv'", RecyclerView.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailActivity target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running the
    // resets a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.insurance_detail_rv = null;
    target.all_ll = null;
    target.pay_type_tv = null;
    target.money_tv = null;
    target.time_tv = null;
  }
}
