/*
 * Binds the title bar, refresh layout and news list of ConsultingServiceActivity by view id, with
 * no click handlers. unbind clears the three fields and can run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultingServiceActivity_ViewBinding implements Unbinder {
  private ConsultingServiceActivity target;

  @UiThread
  public ConsultingServiceActivity_ViewBinding(ConsultingServiceActivity target) {
    // Uses the window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultingServiceActivity_ViewBinding(ConsultingServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.news_rv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'news_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingServiceActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refresh_layout = null;
    target.news_rv = null;
  }
}
