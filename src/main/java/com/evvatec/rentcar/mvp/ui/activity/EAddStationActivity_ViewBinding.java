/*
 * Connects an EAddStationActivity to its layout with ButterKnife. The constructor finds each
 * required view under a root view, casts it, and stores it in the activity's fields. It also hooks
 * ten clickable views to the activity's single OnClick handler through debounced listeners. unbind
 * reverses all of this by nulling every field and detaching every listener, and it may run only
 * once per binding. The constructor must run after the activity's content view exists, because a
 * view that is missing or of the wrong class makes the lookup throw.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EAddStationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value here marks the binding
   * as already cleared.
   */
  private EAddStationActivity target;

  /**
   * Views that take a click listener are kept in these private fields so unbind can remove their
   * listeners. For the seven views from type_1_ll to time_ll, this is the only reference, because
   * the activity has no field for them.
   */
  private View isJsLlView;

  private View notJsLlView;

  private View commitTvView;

  private View type1LlView;

  private View type2LlView;

  private View type3LlView;

  private View stationLlView;

  private View companyLlView;

  private View addIvView;

  private View timeLlView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. This only works once the content view has been set.
   */
  public EAddStationActivity_ViewBinding(EAddStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. The first id that is not found, or whose view is not of the expected
   * class, stops binding with an IllegalStateException whose message includes the quoted
   * description. Fields later in the order are then left unassigned.
   */
  public EAddStationActivity_ViewBinding(final EAddStationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.type_1_iv = Utils.findRequiredViewAsType(source, R.id.type_1_iv, "field 'type_1_iv'", ImageView.class);
    target.type_2_iv = Utils.findRequiredViewAsType(source, R.id.type_2_iv, "field 'type_2_iv'", ImageView.class);
    target.type_3_iv = Utils.findRequiredViewAsType(source, R.id.type_3_iv, "field 'type_3_iv'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given the listener, so the field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.is_js_ll, "field 'is_js_ll' and method 'OnClick'");
    target.is_js_ll = Utils.castView(view, R.id.is_js_ll, "field 'is_js_ll'", LinearLayout.class);
    isJsLlView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it
    // after an earlier debounced click. This stops a fast double tap from calling OnClick twice,
    // for example on commit_tv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same OnClick method, which has to tell the views apart by
        // id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_js_ll, "field 'not_js_ll' and method 'OnClick'");
    target.not_js_ll = Utils.castView(view, R.id.not_js_ll, "field 'not_js_ll'", LinearLayout.class);
    notJsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.is_js_iv = Utils.findRequiredViewAsType(source, R.id.is_js_iv, "field 'is_js_iv'", ImageView.class);
    target.not_js_iv = Utils.findRequiredViewAsType(source, R.id.not_js_iv, "field 'not_js_iv'", ImageView.class);
    target.ll_2_rv = Utils.findRequiredViewAsType(source, R.id.ll_2_rv, "field 'll_2_rv'", RecyclerView.class);
    target.num_et = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'num_et'", EditText.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'OnClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.push_num_et = Utils.findRequiredViewAsType(source, R.id.push_num_et, "field 'push_num_et'", EditText.class);
    target.bottom_num_et = Utils.findRequiredViewAsType(source, R.id.bottom_num_et, "field 'bottom_num_et'", EditText.class);
    target.job_time1_et = Utils.findRequiredViewAsType(source, R.id.job_time1_et, "field 'job_time1_et'", EditText.class);
    target.job_time3_et = Utils.findRequiredViewAsType(source, R.id.job_time3_et, "field 'job_time3_et'", EditText.class);
    target.price1_et = Utils.findRequiredViewAsType(source, R.id.price1_et, "field 'price1_et'", EditText.class);
    target.price3_et = Utils.findRequiredViewAsType(source, R.id.price3_et, "field 'price3_et'", EditText.class);
    target.good_price1_et = Utils.findRequiredViewAsType(source, R.id.good_price1_et, "field 'good_price1_et'", EditText.class);
    target.good_price3_et = Utils.findRequiredViewAsType(source, R.id.good_price3_et, "field 'good_price3_et'", EditText.class);
    target.station_name_tv = Utils.findRequiredViewAsType(source, R.id.station_name_tv, "field 'station_name_tv'", TextView.class);
    target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    // This view gets only a click listener and is never cast, so its class does not matter as long
    // as the id exists.
    view = Utils.findRequiredView(source, R.id.type_1_ll, "method 'OnClick'");
    type1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_2_ll, "method 'OnClick'");
    type2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_3_ll, "method 'OnClick'");
    type3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_ll, "method 'OnClick'");
    stationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_ll, "method 'OnClick'");
    companyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'OnClick'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'OnClick'");
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of running
    // against views that were already released.
    EAddStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's view references be collected. Code that touches these
    // fields after unbind will hit a NullPointerException.
    target.mTitleBar = null;
    target.type_1_iv = null;
    target.type_2_iv = null;
    target.type_3_iv = null;
    target.scrollView = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.is_js_ll = null;
    target.not_js_ll = null;
    target.is_js_iv = null;
    target.not_js_iv = null;
    target.ll_2_rv = null;
    target.num_et = null;
    target.end_time_tv = null;
    target.commit_tv = null;
    target.push_num_et = null;
    target.bottom_num_et = null;
    target.job_time1_et = null;
    target.job_time3_et = null;
    target.price1_et = null;
    target.price3_et = null;
    target.good_price1_et = null;
    target.good_price3_et = null;
    target.station_name_tv = null;
    target.nick_name_tv = null;
    target.phone_tv = null;
    target.address_tv = null;
    target.company_name_tv = null;

    // Listeners are removed through the private references, which are still set at this point.
    // This drops the anonymous listeners that hold the activity.
    isJsLlView.setOnClickListener(null);
    isJsLlView = null;
    notJsLlView.setOnClickListener(null);
    notJsLlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    type1LlView.setOnClickListener(null);
    type1LlView = null;
    type2LlView.setOnClickListener(null);
    type2LlView = null;
    type3LlView.setOnClickListener(null);
    type3LlView = null;
    stationLlView.setOnClickListener(null);
    stationLlView = null;
    companyLlView.setOnClickListener(null);
    companyLlView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
  }
}
