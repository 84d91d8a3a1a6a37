/*
 * Looks up the review screen's list, title bar, refresh layout, header views and four filter tabs
 * in a view tree and assigns them to the activity's fields. Each tab view is also stored privately
 * and given a debouncing click listener that calls the activity's OnClick, which filters by the
 * tapped view's id. unbind nulls every field it set, removes the four listeners and can run only
 * once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAppraiseActivity_ViewBinding implements Unbinder {
  private MyAppraiseActivity target;

  private View allTvView;

  private View goodTvView;

  private View mediumTvView;

  private View badTvView;

  public MyAppraiseActivity_ViewBinding(MyAppraiseActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAppraiseActivity_ViewBinding(final MyAppraiseActivity target, View source) {
    this.target = target;

    target.appraise_rv = Utils.findRequiredViewAsType(source, R.id.appraise_rv, "field 'appraise_rv'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", CircleImageView.class);
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    View view;
    // The tab view is looked up once and then cast, so the same instance serves both as the field
    // and as the click source; a missing view or a wrong type fails here.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'OnClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", SuperTextView.class);
    allTvView = view;
    // The debouncing listener ignores rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_tv, "field 'good_tv' and method 'OnClick'");
    target.good_tv = Utils.castView(view, R.id.good_tv, "field 'good_tv'", SuperTextView.class);
    goodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_tv, "field 'medium_tv' and method 'OnClick'");
    target.medium_tv = Utils.castView(view, R.id.medium_tv, "field 'medium_tv'", SuperTextView.class);
    mediumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_tv, "field 'bad_tv' and method 'OnClick'");
    target.bad_tv = Utils.castView(view, R.id.bad_tv, "field 'bad_tv'", SuperTextView.class);
    badTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAppraiseActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraise_rv = null;
    target.mTitleBar = null;
    target.refresh_layout = null;
    target.icon_iv = null;
    target.shop_name_tv = null;
    target.address_tv = null;
    target.phone_tv = null;
    target.rating_bar = null;
    target.all_tv = null;
    target.good_tv = null;
    target.medium_tv = null;
    target.bad_tv = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    allTvView.setOnClickListener(null);
    allTvView = null;
    goodTvView.setOnClickListener(null);
    goodTvView = null;
    mediumTvView.setOnClickListener(null);
    mediumTvView = null;
    badTvView.setOnClickListener(null);
    badTvView = null;
  }
}
