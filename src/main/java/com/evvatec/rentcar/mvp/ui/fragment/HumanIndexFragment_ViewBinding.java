package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

/**
 * Connects HumanIndexFragment's TextView fields and click handling to its inflated layout, and
 * unbind undoes it. Every lookup is required, so a layout without one of these ids fails at bind
 * time, and the quoted field or method name appears in the error.
 */
public class HumanIndexFragment_ViewBinding implements Unbinder {
  private HumanIndexFragment target;

  /**
   * Each of these fields keeps one click target so unbind can remove its listener. A view given a
   * listener in the constructor needs a matching field and a matching line in unbind.
   */
  private View view2131297530;

  private View view2131296561;

  private View view2131296365;

  private View view2131297767;

  private View view2131296518;

  private View view2131297249;

  private View view2131297331;

  private View view2131296283;

  private View view2131297643;

  private View view2131297426;

  private View view2131297108;

  private View view2131297109;

  private View view2131296602;

  private View view2131296674;

  private View view2131296666;

  private View view2131296662;

  private View view2131296614;

  private View view2131296672;

  private View view2131298216;

  /**
   * source is the root of the fragment's layout. target is captured by every click listener below.
   */
  public HumanIndexFragment_ViewBinding(final HumanIndexFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn. Only the per-view fields keep the reference.
    View view;
    // Throws if the id is absent or the view found is not a TextView.
    target.red_tv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'red_tv'", TextView.class);
    target.push_tv = Utils.findRequiredViewAsType(source, R.id.push_tv, "field 'push_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.link_tv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'link_tv'", TextView.class);
    target.report_tv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'report_tv'", TextView.class);
    target.day_add_tv = Utils.findRequiredViewAsType(source, R.id.day_add_tv, "field 'day_add_tv'", TextView.class);
    target.day_pushed_tv = Utils.findRequiredViewAsType(source, R.id.day_pushed_tv, "field 'day_pushed_tv'", TextView.class);
    target.day_confirmed_tv = Utils.findRequiredViewAsType(source, R.id.day_confirmed_tv, "field 'day_confirmed_tv'", TextView.class);
    target.day_linked_tv = Utils.findRequiredViewAsType(source, R.id.day_linked_tv, "field 'day_linked_tv'", TextView.class);
    target.day_reported_tv = Utils.findRequiredViewAsType(source, R.id.day_reported_tv, "field 'day_reported_tv'", TextView.class);
    target.day_in_job_tv = Utils.findRequiredViewAsType(source, R.id.day_in_job_tv, "field 'day_in_job_tv'", TextView.class);
    target.drz_tv = Utils.findRequiredViewAsType(source, R.id.drz_tv, "field 'drz_tv'", TextView.class);
    target.yrz_tv = Utils.findRequiredViewAsType(source, R.id.yrz_tv, "field 'yrz_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_car_record_tv, "method 'OnClick'");
    view2131297530 = view;
    // DebouncingOnClickListener drops any debounced click, on any view, until its posted re-enable
    // runs. A fast double tap therefore starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All targets share the single OnClick handler, which branches on p0's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_info_tv, "method 'OnClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_tv, "method 'OnClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_set_tv, "method 'OnClick'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mode_tv, "method 'OnClick'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_iv, "method 'OnClick'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv, "method 'OnClick'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScreenSetting_tv, "method 'OnClick'");
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "method 'OnClick'");
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_record_tv, "method 'OnClick'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'OnClick'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'OnClick'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_report_tv, "method 'OnClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dts_ll, "method 'OnClick'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqr_ll, "method 'OnClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlx_ll, "method 'OnClick'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbd_ll, "method 'OnClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drz_ll, "method 'OnClick'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yrz_ll, "method 'OnClick'");
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * May run only once. target is cleared before anything else, so a second call always throws.
   */
  @Override
  public void unbind() {
    HumanIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds its views. Any later use of these fields throws
    // NullPointerException.
    target.red_tv = null;
    target.push_tv = null;
    target.confirm_tv = null;
    target.link_tv = null;
    target.report_tv = null;
    target.day_add_tv = null;
    target.day_pushed_tv = null;
    target.day_confirmed_tv = null;
    target.day_linked_tv = null;
    target.day_reported_tv = null;
    target.day_in_job_tv = null;
    target.drz_tv = null;
    target.yrz_tv = null;
    target.num_tv = null;
    target.nick_name_tv = null;

    // Removing each listener drops the views' reference back to the fragment held by the captured
    // target.
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
