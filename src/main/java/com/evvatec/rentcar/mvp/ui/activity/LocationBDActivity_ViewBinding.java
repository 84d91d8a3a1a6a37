/*
 * Binds ten views of LocationBDActivity's layout into its fields, among them a Baidu map SDK
 * MapView, a seek bar with its range label, an address list, a search box and a city label. It
 * also routes taps on to_my_location_iv to the activity's onClick method. The one-argument
 * constructor searches the window's decor view; the other searches a given root. Every lookup is
 * required, so a missing id or a view of the wrong class throws during binding. unbind nulls the
 * target first, then the fields, and last the click listener.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class LocationBDActivity_ViewBinding implements Unbinder {
  private LocationBDActivity target;

  /**
   * Holds the to_my_location_iv view so unbind can remove the listener set on it.
   */
  private View view7f080280;

  @UiThread
  public LocationBDActivity_ViewBinding(LocationBDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationBDActivity_ViewBinding(final LocationBDActivity target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    // The field is mMapView, but the layout id it is read from is bmapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.icon_red_locating_point_iv = Utils.findRequiredViewAsType(source, R.id.icon_red_locating_point_iv, "field 'icon_red_locating_point_iv'", ImageView.class);
    target.address_list_RecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list_RecyclerView, "field 'address_list_RecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.llEnclosure = Utils.findRequiredViewAsType(source, R.id.llEnclosure, "field 'llEnclosure'", LinearLayout.class);
    // Only this view gets a click listener here; the other bound views are fields only.
    view7f080280 = Utils.findRequiredView(source, R.id.to_my_location_iv, "method 'onClick'");
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still being
    // handled, so repeated taps reach onClick once.
    view7f080280.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationBDActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of resetting the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tvRange = null;
    target.mMapView = null;
    target.icon_red_locating_point_iv = null;
    target.address_list_RecyclerView = null;
    target.mTitleBar = null;
    target.search_et = null;
    target.city_tv = null;
    target.top_ll = null;
    target.llEnclosure = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
