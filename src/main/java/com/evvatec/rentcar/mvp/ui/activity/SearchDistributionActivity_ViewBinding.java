/*
 * Assigns SearchDistributionActivity's five view fields from its layout and clears them on unbind.
 * The activity sets up its own listeners, so this binding attaches none and unbind only nulls
 * fields.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDistributionActivity_ViewBinding implements Unbinder {
  private SearchDistributionActivity target;

  public SearchDistributionActivity_ViewBinding(SearchDistributionActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDistributionActivity_ViewBinding(final SearchDistributionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another class, so a
    // layout change is caught at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.distribution_rv = Utils.findRequiredViewAsType(source, R.id.distribution_rv, "field 'distribution_rv'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.imageSearch, "field 'imageSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchDistributionActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refresh_layout = null;
    target.distribution_rv = null;
    target.et_search = null;
    target.imageSearch = null;
  }
}
