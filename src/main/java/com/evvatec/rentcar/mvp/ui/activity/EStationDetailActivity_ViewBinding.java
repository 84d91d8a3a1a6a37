/*
 * Binds an EStationDetailActivity's title bar and four text views to that activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root view. Each lookup is required, so a
 * missing id or a wrong view type fails in the constructor instead of leaving a null field.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EStationDetailActivity_ViewBinding implements Unbinder {
  private EStationDetailActivity target;

  public EStationDetailActivity_ViewBinding(EStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EStationDetailActivity_ViewBinding(final EStationDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.station_name_tv = Utils.findRequiredViewAsType(source, R.id.station_name_tv, "field 'station_name_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EStationDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.station_name_tv = null;
    target.name_tv = null;
    target.phone_tv = null;
    target.address_tv = null;
  }
}
