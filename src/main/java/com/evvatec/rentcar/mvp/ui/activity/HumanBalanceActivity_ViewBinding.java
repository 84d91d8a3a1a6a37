/*
 * Binds HumanBalanceActivity to its layout for Butter Knife. The constructor looks up four views
 * into the activity's fields and attaches click handlers on screen_iv and yesm_tv that call
 * OnClick. It keeps the target and both clickable views so that unbind can clear the fields and
 * detach the listeners, and unbind may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanBalanceActivity_ViewBinding implements Unbinder {
  private HumanBalanceActivity target;

  private View view2131297608;

  private View view2131298209;

  @UiThread
  public HumanBalanceActivity_ViewBinding(HumanBalanceActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanBalanceActivity_ViewBinding(final HumanBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.balance_rv = Utils.findRequiredViewAsType(source, R.id.balance_rv, "field 'balance_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
    view2131297608 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesm_tv, "method 'OnClick'");
    view2131298209 = view;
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
    HumanBalanceActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.balance_rv = null;
    target.refresh_layout = null;
    target.money_tv = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
  }
}
