/*
 * Connects EIndexFragment to its inflated layout. The constructor finds each required view under
 * source, assigns the fifteen TextView fields on the fragment, and attaches a debouncing click
 * listener to ten other views, each forwarding to the fragment's OnClick. unbind reverses this: it
 * nulls the fragment's view fields, removes those listeners, and drops its own references, and a
 * second call throws. The ten clickable views are kept in fields here only so that unbind can
 * detach their listeners.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class EIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private EIndexFragment target;

  /**
   * Clickable views held so that unbind can remove their listeners. They are not exposed to the
   * fragment.
   */
  private View balanceTvView;
  private View stationListTvView;
  private View gradeCompanyTvView;
  private View changeModeTvView;
  private View companyInfoTvView;
  private View newsIvView;
  private View systemSetTvView;
  private View ll1View;
  private View ll2View;
  private View dataReportTvView;

  @UiThread
  public EIndexFragment_ViewBinding(final EIndexFragment target, View source) {
    this.target = target;

    // The quoted description names the field, so that a failed lookup reports which binding was
    // missing.
    target.red_tv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'red_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.link_tv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'link_tv'", TextView.class);
    target.report_tv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'report_tv'", TextView.class);
    target.wait_in_job_tv = Utils.findRequiredViewAsType(source, R.id.wait_in_job_tv, "field 'wait_in_job_tv'", TextView.class);
    target.in_job_tv = Utils.findRequiredViewAsType(source, R.id.in_job_tv, "field 'in_job_tv'", TextView.class);
    target.publish_tv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publish_tv'", TextView.class);
    target.day_in_job_tv = Utils.findRequiredViewAsType(source, R.id.day_in_job_tv, "field 'day_in_job_tv'", TextView.class);
    target.day_out_job_tv = Utils.findRequiredViewAsType(source, R.id.day_out_job_tv, "field 'day_out_job_tv'", TextView.class);
    target.day_report_tv = Utils.findRequiredViewAsType(source, R.id.day_report_tv, "field 'day_report_tv'", TextView.class);
    target.day_confirm_tv = Utils.findRequiredViewAsType(source, R.id.day_confirm_tv, "field 'day_confirm_tv'", TextView.class);
    target.day_links_tv = Utils.findRequiredViewAsType(source, R.id.day_links_tv, "field 'day_links_tv'", TextView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", TextView.class);
    View view;
    // Bound only for its click; no fragment field receives this view, so OnClick tells it apart by
    // id.
    view = Utils.findRequiredView(source, R.id.balance_tv, "method 'OnClick'");
    balanceTvView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_list_tv, "method 'OnClick'");
    stationListTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_company_tv, "method 'OnClick'");
    gradeCompanyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mode_tv, "method 'OnClick'");
    changeModeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_info_tv, "method 'OnClick'");
    companyInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_iv, "method 'OnClick'");
    newsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_set_tv, "method 'OnClick'");
    systemSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_1 and ll_2 are separate views with separate listeners, even though OnClick routes both to
    // the same page.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'OnClick'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'OnClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_report_tv, "method 'OnClick'");
    dataReportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EIndexFragment target = this.target;
    // Guards against a double release. A second call throws instead of failing on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.red_tv = null;
    target.num_tv = null;
    target.confirm_tv = null;
    target.link_tv = null;
    target.report_tv = null;
    target.wait_in_job_tv = null;
    target.in_job_tv = null;
    target.publish_tv = null;
    target.day_in_job_tv = null;
    target.day_out_job_tv = null;
    target.day_report_tv = null;
    target.day_confirm_tv = null;
    target.day_links_tv = null;
    target.company_name_tv = null;
    target.today_tv = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    balanceTvView.setOnClickListener(null);
    balanceTvView = null;
    stationListTvView.setOnClickListener(null);
    stationListTvView = null;
    gradeCompanyTvView.setOnClickListener(null);
    gradeCompanyTvView = null;
    changeModeTvView.setOnClickListener(null);
    changeModeTvView = null;
    companyInfoTvView.setOnClickListener(null);
    companyInfoTvView = null;
    newsIvView.setOnClickListener(null);
    newsIvView = null;
    systemSetTvView.setOnClickListener(null);
    systemSetTvView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    dataReportTvView.setOnClickListener(null);
    dataReportTvView = null;
  }
}
