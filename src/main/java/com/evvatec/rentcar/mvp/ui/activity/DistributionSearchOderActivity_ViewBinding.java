/*
 * Attaches the views of a DistributionSearchOderActivity layout to that activity's fields and
 * detaches them again. The constructors look up each required view by id and cast it into a field.
 * unbind later clears the same five fields, and it may be called only once per binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionSearchOderActivity_ViewBinding implements Unbinder {
  private DistributionSearchOderActivity target;

  @UiThread
  public DistributionSearchOderActivity_ViewBinding(DistributionSearchOderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionSearchOderActivity_ViewBinding(DistributionSearchOderActivity target,
      View source) {
    this.target = target;

    // Field names and ids differ here: refresh_layout is bound from refresh_layout_child and
    // recyclerShop from recyclerShopChild.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_child, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShopChild, "field 'recyclerShop'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.imageSearch, "field 'imageSearch'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionSearchOderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerShop = null;
    target.et_search = null;
    target.imageSearch = null;
    target.mTitleBar = null;
  }
}
