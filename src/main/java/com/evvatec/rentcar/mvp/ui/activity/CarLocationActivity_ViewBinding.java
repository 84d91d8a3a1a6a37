/*
 * Binds the car location screen: a map view, status text and layout containers go into the
 * activity's fields, and seventeen clickable views get debounced listeners that all call the
 * activity's OnClick. Two ids, my_location_iv and llCarCode, are both stored on the activity and
 * clickable; the rest are either fields only or listeners only. Every clickable view is also held
 * in a field here, and unbind() uses those fields to detach the listeners after nulling the
 * activity's fields. The constructor must finish before unbind(), which works only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CarLocationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); a null value means the bindings were already released.
   */
  private CarLocationActivity target;

  /**
   * Views kept only to detach their listeners in unbind(); none of them is visible to the
   * activity.
   */
  private View carRentInfoTvView;

  private View trackTvView;

  private View cpTvView;

  private View qdTvView;

  private View jyTvView;

  private View jsLlView;

  private View ssLlView;

  private View qzScLlView;

  private View xcTvView;

  private View qdLlView;

  private View refreshIvView;

  private View dzclOnlineLlView;

  private View dzclOfflineLlView;

  private View yzclOnlineLlView;

  private View yzclOfflineLlView;

  private View llCarCodeView;

  /**
   * Same view object as target.my_location_iv, kept separately because that field is nulled before
   * the listener is removed.
   */
  private View myLocationIvView;

  public CarLocationActivity_ViewBinding(CarLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped id, which throws and
   * leaves later fields unset.
   */
  public CarLocationActivity_ViewBinding(final CarLocationActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that are both a field and a click target.
    View view;
    // The map view is bound like any other view; whatever the map itself needs is left to the
    // activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.bottom_device_num_tv = Utils.findRequiredViewAsType(source, R.id.bottom_device_num_tv, "field 'bottom_device_num_tv'", TextView.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    target.top_device_rel = Utils.findRequiredViewAsType(source, R.id.top_device_rel, "field 'top_device_rel'", RelativeLayout.class);
    target.top_rel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'top_rel'", RelativeLayout.class);
    target.left_rel = Utils.findRequiredViewAsType(source, R.id.left_rel, "field 'left_rel'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.cl_type_tv = Utils.findRequiredViewAsType(source, R.id.cl_type_tv, "field 'cl_type_tv'", TextView.class);
    target.electQuantity_tv = Utils.findRequiredViewAsType(source, R.id.electQuantity_tv, "field 'electQuantity_tv'", TextView.class);
    target.tvType_name = Utils.findRequiredViewAsType(source, R.id.tvType_name, "field 'tvType_name'", TextView.class);
    target.gps_num_tv = Utils.findRequiredViewAsType(source, R.id.gps_num_tv, "field 'gps_num_tv'", TextView.class);
    target.acc_status_tv = Utils.findRequiredViewAsType(source, R.id.acc_status_tv, "field 'acc_status_tv'", TextView.class);
    target.sy_tv = Utils.findRequiredViewAsType(source, R.id.sy_tv, "field 'sy_tv'", TextView.class);
    target.sy_iv = Utils.findRequiredViewAsType(source, R.id.sy_iv, "field 'sy_iv'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Looked up once as a plain view, then castView checks it is an ImageView before storing it; a
    // mismatch throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.my_location_iv, "field 'my_location_iv' and method 'OnClick'");
    target.my_location_iv = Utils.castView(view, R.id.my_location_iv, "field 'my_location_iv'", ImageView.class);
    // The same instance goes into the activity field and into this class's field, so both point at
    // one view.
    myLocationIvView = view;
    // Debounced like every other listener here, so a tap on this button and another in the same
    // frame trigger only one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as the location button: one lookup, a checked cast to LinearLayout, then the
    // listener.
    view = Utils.findRequiredView(source, R.id.llCarCode, "field 'llCarCode' and method 'OnClick'");
    target.llCarCode = Utils.castView(view, R.id.llCarCode, "field 'llCarCode'", LinearLayout.class);
    llCarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, views are found only to attach listeners; their type is never checked, since
    // any View can take a click listener.
    carRentInfoTvView = Utils.findRequiredView(source, R.id.car_rent_info_tv, "method 'OnClick'");
    carRentInfoTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    trackTvView = Utils.findRequiredView(source, R.id.track_tv, "method 'OnClick'");
    trackTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The command buttons are the same ids as on the car control screen, but clicks here go to
    // this activity's own OnClick.
    cpTvView = Utils.findRequiredView(source, R.id.cp_tv, "method 'OnClick'");
    cpTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qdTvView = Utils.findRequiredView(source, R.id.qd_tv, "method 'OnClick'");
    qdTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    jyTvView = Utils.findRequiredView(source, R.id.jy_tv, "method 'OnClick'");
    jyTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    jsLlView = Utils.findRequiredView(source, R.id.js_ll, "method 'OnClick'");
    jsLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    ssLlView = Utils.findRequiredView(source, R.id.ss_ll, "method 'OnClick'");
    ssLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qzScLlView = Utils.findRequiredView(source, R.id.qz_sc_ll, "method 'OnClick'");
    qzScLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    xcTvView = Utils.findRequiredView(source, R.id.xc_tv, "method 'OnClick'");
    xcTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    qdLlView = Utils.findRequiredView(source, R.id.qd_ll, "method 'OnClick'");
    qdLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The refresh button also just forwards to OnClick; what refreshing means is decided in the
    // activity.
    refreshIvView = Utils.findRequiredView(source, R.id.refresh_iv, "method 'OnClick'");
    refreshIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four online and offline filter rows below use the same listener and the same OnClick,
    // which tells them apart by id.
    dzclOnlineLlView = Utils.findRequiredView(source, R.id.dzcl_online_ll, "method 'OnClick'");
    dzclOnlineLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    dzclOfflineLlView = Utils.findRequiredView(source, R.id.dzcl_offline_ll, "method 'OnClick'");
    dzclOfflineLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    yzclOnlineLlView = Utils.findRequiredView(source, R.id.yzcl_online_ll, "method 'OnClick'");
    yzclOnlineLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last required lookup; reaching the end means every id in the layout was found.
    yzclOfflineLlView = Utils.findRequiredView(source, R.id.yzcl_offline_ll, "method 'OnClick'");
    yzclOfflineLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy to a local before clearing the field, so the lines below still reach the activity.
    CarLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above even if this one later
    // throws.
    this.target = null;

    // All nineteen activity fields are nulled, including the two that also have listeners; those
    // listeners are detached further down through this class's own fields.
    target.mMapView = null;
    target.mTitleBar = null;
    target.bottom_device_num_tv = null;
    target.device_num_tv = null;
    target.top_device_rel = null;
    target.top_rel = null;
    target.left_rel = null;
    target.search_et = null;
    target.bottom_ll = null;
    target.cl_type_tv = null;
    target.electQuantity_tv = null;
    target.tvType_name = null;
    target.gps_num_tv = null;
    target.acc_status_tv = null;
    target.sy_tv = null;
    target.sy_iv = null;
    target.tvStatus = null;
    target.my_location_iv = null;
    target.llCarCode = null;

    // Listeners are detached in declaration order; the order among them has no effect since each
    // view is independent.
    carRentInfoTvView.setOnClickListener(null);
    carRentInfoTvView = null;
    trackTvView.setOnClickListener(null);
    trackTvView = null;
    cpTvView.setOnClickListener(null);
    cpTvView = null;
    qdTvView.setOnClickListener(null);
    qdTvView = null;
    jyTvView.setOnClickListener(null);
    jyTvView = null;
    jsLlView.setOnClickListener(null);
    jsLlView = null;
    ssLlView.setOnClickListener(null);
    ssLlView = null;
    qzScLlView.setOnClickListener(null);
    qzScLlView = null;
    xcTvView.setOnClickListener(null);
    xcTvView = null;
    qdLlView.setOnClickListener(null);
    qdLlView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
    dzclOnlineLlView.setOnClickListener(null);
    dzclOnlineLlView = null;
    dzclOfflineLlView.setOnClickListener(null);
    dzclOfflineLlView = null;
    yzclOnlineLlView.setOnClickListener(null);
    yzclOnlineLlView = null;
    yzclOfflineLlView.setOnClickListener(null);
    yzclOfflineLlView = null;
    // The two views that are both fields and click targets are released last, through the
    // references kept here, because the activity's copies are already null.
    llCarCodeView.setOnClickListener(null);
    llCarCodeView = null;
    myLocationIvView.setOnClickListener(null);
    myLocationIvView = null;
  }
}
