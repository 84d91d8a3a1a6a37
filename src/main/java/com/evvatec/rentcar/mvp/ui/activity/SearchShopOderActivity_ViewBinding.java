/*
 * Binds SearchShopOderActivity's five view fields to views looked up by resource id and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails when
 * the binding is built.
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

public class SearchShopOderActivity_ViewBinding implements Unbinder {
  private SearchShopOderActivity target;

  @UiThread
  public SearchShopOderActivity_ViewBinding(SearchShopOderActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopOderActivity_ViewBinding(SearchShopOderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // refresh_layout and recyclerShop use ids specific to this screen, refresh_layout_OderSearch
    // and recyclerShopOderSearch.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_OderSearch, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShopOderSearch, "field 'recyclerShop'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.imageSearch, "field 'imageSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopOderActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.refresh_layout = null;
    target.recyclerShop = null;
    target.et_search = null;
    target.imageSearch = null;
  }
}
