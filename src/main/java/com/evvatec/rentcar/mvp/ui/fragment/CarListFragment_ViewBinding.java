/*
 * Binds CarListFragment's view fields to the views under the given root and sends clicks from
 * three views to the fragment's OnClick. all_pay_tv is both a field and a click source. screen_iv
 * and all_check_ll only get listeners, and they are kept in private fields so unbind can detach
 * them. unbind clears the fragment's fields and listeners and throws if called twice.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CarListFragment_ViewBinding implements Unbinder {
  private CarListFragment target;

  private View view2131296351;

  private View view2131297608;

  private View view2131296347;

  /**
   * Takes the fragment and its inflated root view; every lookup is required, so a layout lacking
   * any of these ids throws here.
   */
  @UiThread
  public CarListFragment_ViewBinding(final CarListFragment target, View source) {
    this.target = target;

    View view;
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'img_rv'", RecyclerView.class);
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.all_check_iv = Utils.findRequiredViewAsType(source, R.id.all_check_iv, "field 'all_check_iv'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.all_pay_tv, "field 'all_pay_tv' and method 'OnClick'");
    target.all_pay_tv = Utils.castView(view, R.id.all_pay_tv, "field 'all_pay_tv'", SuperTextView.class);
    view2131296351 = view;
    // All three listeners pass the clicked view along, letting OnClick tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tvAllNumber, "field 'tvAllNumber'", TextView.class);
    // No fragment field here; only the listener is attached, and the view is remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_check_ll, "method 'OnClick'");
    view2131296347 = view;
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
    CarListFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_rv = null;
    target.info_rv = null;
    target.all_check_iv = null;
    target.refresh_layout = null;
    target.banner = null;
    target.all_pay_tv = null;
    target.tvAllNumber = null;

    // Each stored view loses its listener so it no longer holds the fragment.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
