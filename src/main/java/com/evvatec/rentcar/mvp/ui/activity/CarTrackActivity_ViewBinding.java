/*
 * Binds the car track screen: the map, the trip result text, the progress bar and the time
 * selection controls go into the activity's fields, and twelve views get debounced listeners that
 * forward to the activity's OnClick. Eight of those clickable views are also stored on the
 * activity; the other four are held only here. unbind() nulls every activity field, then detaches
 * each listener through this class's fields, and throws if called twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CarTrackActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind() and checked there to reject a second call.
   */
  private CarTrackActivity target;

  /**
   * Each clickable view has its own field here, even when the activity holds the same view,
   * because unbind() nulls the activity's copies first.
   */
  private View changeTimeTvView;

  private View commitTvView;

  private View ycTvView;

  private View lastWeekTvView;

  private View thisWeekTvView;

  private View yesterdayTvView;

  private View todayTvView;

  private View startTimeTvView;

  private View endTimeTvView;

  private View ivPlayView;

  private View sdTvView;

  private View replayTvView;

  public CarTrackActivity_ViewBinding(CarTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups in order; the first missing or mistyped id throws, leaving the remaining
   * fields unset.
   */
  public CarTrackActivity_ViewBinding(final CarTrackActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a typed field and a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.hardware_tv = Utils.findRequiredViewAsType(source, R.id.hardware_tv, "field 'hardware_tv'", TextView.class);
    target.mileage_tv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.shisu_tv = Utils.findRequiredViewAsType(source, R.id.shisu_tv, "field 'shisu_tv'", TextView.class);
    target.device_num_tv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'device_num_tv'", TextView.class);
    // The play control is found once, cast to ImageView with a type check, then given a listener,
    // so the activity can update its image and still receive its clicks.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'OnClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // Stored here as well so its listener can be removed after target.iv_play is nulled.
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern for sd_tv, checked as a TextView so the activity can both change its text and
    // handle its clicks.
    view = Utils.findRequiredView(source, R.id.sd_tv, "field 'sd_tv' and method 'OnClick'");
    target.sd_tv = Utils.castView(view, R.id.sd_tv, "field 'sd_tv'", TextView.class);
    sdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The progress bar and the two bottom layouts are fields only and get no listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.bottom_result_ll = Utils.findRequiredViewAsType(source, R.id.bottom_result_ll, "field 'bottom_result_ll'", LinearLayout.class);
    target.bottom_time_ll = Utils.findRequiredViewAsType(source, R.id.bottom_time_ll, "field 'bottom_time_ll'", LinearLayout.class);
    // The four quick range choices (last week, this week, yesterday, today) all follow the field
    // plus listener pattern and share one OnClick.
    view = Utils.findRequiredView(source, R.id.last_week_tv, "field 'last_week_tv' and method 'OnClick'");
    target.last_week_tv = Utils.castView(view, R.id.last_week_tv, "field 'last_week_tv'", TextView.class);
    lastWeekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week_tv, "field 'this_week_tv' and method 'OnClick'");
    target.this_week_tv = Utils.castView(view, R.id.this_week_tv, "field 'this_week_tv'", TextView.class);
    thisWeekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday_tv, "field 'yesterday_tv' and method 'OnClick'");
    target.yesterday_tv = Utils.castView(view, R.id.yesterday_tv, "field 'yesterday_tv'", TextView.class);
    yesterdayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_tv, "field 'today_tv' and method 'OnClick'");
    target.today_tv = Utils.castView(view, R.id.today_tv, "field 'today_tv'", TextView.class);
    todayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both time fields are clickable and stored as TextViews, so the activity can write the picked
    // times into them.
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'start_time_tv' and method 'OnClick'");
    target.start_time_tv = Utils.castView(view, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv' and method 'OnClick'");
    target.end_time_tv = Utils.castView(view, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining four are click-only: a plain view is found and no type is checked.
    changeTimeTvView = Utils.findRequiredView(source, R.id.change_time_tv, "method 'OnClick'");
    changeTimeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    // Debounced like the rest, so a fast double tap on commit reaches OnClick once; all listeners
    // share one flag, so a tap on any other bound view in the same frame is dropped too.
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    ycTvView = Utils.findRequiredView(source, R.id.yc_tv, "method 'OnClick'");
    ycTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last lookup; once it returns, all eighteen fields and twelve listeners are in place.
    replayTvView = Utils.findRequiredView(source, R.id.replay_tv, "method 'OnClick'");
    replayTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is nulled.
    CarTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are nulled here, so none of them can be read after unbind().
    target.mTitleBar = null;
    target.mMapView = null;
    target.hardware_tv = null;
    target.mileage_tv = null;
    target.time_tv = null;
    target.shisu_tv = null;
    target.device_num_tv = null;
    target.iv_play = null;
    target.sd_tv = null;
    target.progressBar = null;
    target.bottom_result_ll = null;
    target.bottom_time_ll = null;
    target.last_week_tv = null;
    target.this_week_tv = null;
    target.yesterday_tv = null;
    target.today_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;

    // Each listener is detached before its field is dropped, which releases the anonymous
    // listener's hold on the activity.
    changeTimeTvView.setOnClickListener(null);
    changeTimeTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    ycTvView.setOnClickListener(null);
    ycTvView = null;
    lastWeekTvView.setOnClickListener(null);
    lastWeekTvView = null;
    thisWeekTvView.setOnClickListener(null);
    thisWeekTvView = null;
    yesterdayTvView.setOnClickListener(null);
    yesterdayTvView = null;
    todayTvView.setOnClickListener(null);
    todayTvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    // The views that were also activity fields are detached last, through this class's copies,
    // since the activity's references are already null.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    sdTvView.setOnClickListener(null);
    sdTvView = null;
    replayTvView.setOnClickListener(null);
    replayTvView = null;
  }
}
