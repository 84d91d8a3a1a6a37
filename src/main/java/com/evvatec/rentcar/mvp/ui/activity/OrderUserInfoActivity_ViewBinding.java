/*
 * Butter Knife binding for OrderUserInfoActivity. The constructor finds the ten views under the
 * root, or under the window's decor view in the one-argument form, and assigns them to the
 * activity's fields. For the two phone views and two ID card images it also keeps the view and
 * attaches a debounced listener that forwards to the activity's OnClick. unbind clears the fields,
 * detaches those four listeners and can run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class OrderUserInfoActivity_ViewBinding implements Unbinder {
  private OrderUserInfoActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View phoneTvView;

  private View urgentPhoneTvView;

  private View img1IvView;

  private View img2IvView;

  @UiThread
  public OrderUserInfoActivity_ViewBinding(OrderUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUserInfoActivity_ViewBinding(final OrderUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The raw view is fetched first because it is needed both for the typed field and for the
    // listener; castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phone_tv' and method 'OnClick'");
    target.phone_tv = Utils.castView(view, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    phoneTvView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread has handled this one, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so OnClick can tell the four sources apart by id.
        target.OnClick(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.id_card_tv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'id_card_tv'", TextView.class);
    target.urgent_man_tv = Utils.findRequiredViewAsType(source, R.id.urgent_man_tv, "field 'urgent_man_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.urgent_phone_tv, "field 'urgent_phone_tv' and method 'OnClick'");
    target.urgent_phone_tv = Utils.castView(view, R.id.urgent_phone_tv, "field 'urgent_phone_tv'", TextView.class);
    urgentPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_iv, "field 'img1_iv' and method 'OnClick'");
    target.img1_iv = Utils.castView(view, R.id.img1_iv, "field 'img1_iv'", ImageView.class);
    img1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_iv, "field 'img2_iv' and method 'OnClick'");
    target.img2_iv = Utils.castView(view, R.id.img2_iv, "field 'img2_iv'", ImageView.class);
    img2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rz_iv = Utils.findRequiredViewAsType(source, R.id.rz_iv, "field 'rz_iv'", ImageView.class);
    target.rz_tv = Utils.findRequiredViewAsType(source, R.id.rz_tv, "field 'rz_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check so a repeat call throws instead of running twice.
    this.target = null;

    target.mTitleBar = null;
    target.phone_tv = null;
    target.name_tv = null;
    target.id_card_tv = null;
    target.urgent_man_tv = null;
    target.urgent_phone_tv = null;
    target.img1_iv = null;
    target.img2_iv = null;
    target.rz_iv = null;
    target.rz_tv = null;

    // Each anonymous listener holds the final target, so detaching it stops these views from
    // keeping the activity reachable.
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    urgentPhoneTvView.setOnClickListener(null);
    urgentPhoneTvView = null;
    img1IvView.setOnClickListener(null);
    img1IvView = null;
    img2IvView.setOnClickListener(null);
    img2IvView = null;
  }
}
