/*
 * Connects the console activity's annotated fields to the views in its layout and routes clicks on
 * eight views to its OnClick method. The constructor looks up every view, throwing if a required
 * one is missing or has the wrong type. It keeps the clickable views so unbind can remove their
 * listeners. unbind clears the activity's fields and those listeners, and it may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

/**
 * Holds the activity and its click targets between construction and unbind.
 */
public class ShopManagerConsoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private ShopManagerConsoleActivity target;

  private View llQzScView;

  private View tvTrackView;

  private View tvQdView;

  private View tvXcView;

  private View llQdView;

  private View llJsView;

  private View llSsView;

  private View cpTvView;

  public ShopManagerConsoleActivity_ViewBinding(ShopManagerConsoleActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagerConsoleActivity_ViewBinding(final ShopManagerConsoleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not of the requested class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.shopMapView, "field 'mMapView'", MapView.class);
    target.electQuantity_tv = Utils.findRequiredViewAsType(source, R.id.tv_electQuantity_, "field 'electQuantity_tv'", TextView.class);
    target.tvType_name = Utils.findRequiredViewAsType(source, R.id.tv_Type_name, "field 'tvType_name'", TextView.class);
    target.sy_tv = Utils.findRequiredViewAsType(source, R.id.tv_sy_, "field 'sy_tv'", TextView.class);
    target.sy_iv = Utils.findRequiredViewAsType(source, R.id.img_sy_iv, "field 'sy_iv'", ImageView.class);
    target.bottom_device_num_tv = Utils.findRequiredViewAsType(source, R.id.tv_bottom_device_num_, "field 'bottom_device_num_tv'", TextView.class);
    // ll_qz_sc_ is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_qz_sc_, "field 'll_qz_sc_' and method 'OnClick'");
    target.ll_qz_sc_ = Utils.castView(view, R.id.ll_qz_sc_, "field 'll_qz_sc_'", LinearLayout.class);
    llQzScView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being processed, including a click on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view has no activity field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_track_, "method 'OnClick'");
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qd_, "method 'OnClick'");
    tvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xc_, "method 'OnClick'");
    tvXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qd_, "method 'OnClick'");
    llQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_js_, "method 'OnClick'");
    llJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss_, "method 'OnClick'");
    llSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_tv, "method 'OnClick'");
    cpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field; a second call finds null and throws.
    ShopManagerConsoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.electQuantity_tv = null;
    target.tvType_name = null;
    target.sy_tv = null;
    target.sy_iv = null;
    target.bottom_device_num_tv = null;
    target.ll_qz_sc_ = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    llQzScView.setOnClickListener(null);
    llQzScView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    tvQdView.setOnClickListener(null);
    tvQdView = null;
    tvXcView.setOnClickListener(null);
    tvXcView = null;
    llQdView.setOnClickListener(null);
    llQdView = null;
    llJsView.setOnClickListener(null);
    llJsView = null;
    llSsView.setOnClickListener(null);
    llSsView = null;
    cpTvView.setOnClickListener(null);
    cpTvView = null;
  }
}
