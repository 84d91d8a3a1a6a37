/*
 * Binds a CheckLoginTypeActivity's views to its fields and sends clicks on three row views to its
 * single OnClick method. The constructor does every lookup at once and throws if a required id is
 * missing or has the wrong type. unbind undoes the work and can run only once per instance. The
 * three row views are kept here only so their listeners can be removed later.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckLoginTypeActivity_ViewBinding implements Unbinder {
  private CheckLoginTypeActivity target;

  private View gzdLlView;

  private View rzdLlView;

  private View sjdLlView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public CheckLoginTypeActivity_ViewBinding(CheckLoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckLoginTypeActivity_ViewBinding(final CheckLoginTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.news_rv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'news_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // All three rows share one handler, so OnClick has to tell them apart by the clicked view's
    // id.
    gzdLlView = Utils.findRequiredView(source, R.id.gzd_ll, "method 'OnClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    gzdLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    rzdLlView = Utils.findRequiredView(source, R.id.rzd_ll, "method 'OnClick'");
    rzdLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    sjdLlView = Utils.findRequiredView(source, R.id.sjd_ll, "method 'OnClick'");
    sjdLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckLoginTypeActivity target = this.target;
    // Nulling target first makes a second call fail at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.news_rv = null;
    target.refresh_layout = null;

    // Removing each listener drops the anonymous class's hold on the activity.
    gzdLlView.setOnClickListener(null);
    gzdLlView = null;
    rzdLlView.setOnClickListener(null);
    rzdLlView = null;
    sjdLlView.setOnClickListener(null);
    sjdLlView = null;
  }
}
