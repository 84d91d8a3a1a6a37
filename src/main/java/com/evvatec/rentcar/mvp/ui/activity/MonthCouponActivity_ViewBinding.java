/*
 * Binds the coupon screen's title bar and amount field from a view tree into the activity, and
 * sends clicks on the commit view to the activity's OnClick through a debouncing listener. unbind
 * clears those fields and removes that listener, and it may run only once per binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class MonthCouponActivity_ViewBinding implements Unbinder {
  private MonthCouponActivity target;

  private View commitTvView;

  public MonthCouponActivity_ViewBinding(MonthCouponActivity target) {
    // With no view given, the binding looks views up from the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MonthCouponActivity_ViewBinding(final MonthCouponActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    // The commit view is kept only so that unbind can remove its listener.
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthCouponActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.money_et = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
