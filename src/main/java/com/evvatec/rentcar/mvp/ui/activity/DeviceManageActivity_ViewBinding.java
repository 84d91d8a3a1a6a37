/*
 * Connects a DeviceManageActivity to its layout, using ButterKnife's Unbinder contract. The
 * constructor looks up four views and stores them in the activity's fields. It also routes taps on
 * three views (screen_iv, qr_iv and call_phone_tv) to the activity's single OnClick method. unbind
 * undoes both steps and may run only once per binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners later.
   */
  private View view2131297608;

  private View view2131297440;

  private View view2131296461;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // The one-argument form searches from the window's decor view, so every view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // If source has no view with the id, or the view has another type, findRequiredViewAsType
    // throws an exception that names the quoted field.
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
    view2131297608 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps. It passes the clicked view to
    // OnClick so the activity can tell the three targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_iv, "method 'OnClick'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'OnClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_rv = null;
    target.refresh_layout = null;
    target.search_et = null;
    target.mTitleBar = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity, from the views.
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
