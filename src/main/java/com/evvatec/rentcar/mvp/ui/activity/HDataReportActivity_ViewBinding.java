/*
 * Connects an HDataReportActivity to its layout. The constructor looks up a title bar, a bar chart
 * and twenty-four text views by resource id and stores each one in the matching activity field.
 * Four of those text views also get click listeners that forward to the activity's OnClick. unbind
 * undoes both steps: it nulls the activity's fields, then detaches the four listeners. Binding has
 * to happen after the activity's content is in place, and unbind may run only once per binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HDataReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as proof that it
   * has already run.
   */
  private HDataReportActivity target;

  /**
   * The binding keeps its own references to the four clickable views so unbind can still remove
   * their listeners after it has nulled the activity's copies. Each is set in the constructor and
   * nulled in unbind.
   */
  private View department_tv;

  private View employer_tv;

  private View site_tv;

  private View member_tv;

  @UiThread
  public HDataReportActivity_ViewBinding(HDataReportActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // hierarchy. If this runs before the layout is inflated, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDataReportActivity_ViewBinding(final HDataReportActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws when the id is absent from source, or for typed lookups when
    // the view is of another class, and the quoted text names the field or method in the message.
    // A layout that drops one of these ids therefore fails as soon as the screen binds.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast to TextView for the activity field and also kept uncast in this binding for the
    // listener.
    view = Utils.findRequiredView(source, R.id.department_tv, "field 'department_tv' and method 'OnClick'");
    target.department_tv = Utils.castView(view, R.id.department_tv, "field 'department_tv'", TextView.class);
    department_tv = view;
    // All four listeners call the same target.OnClick, which has to tell the views apart by the
    // passed view. The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employer_tv, "field 'employer_tv' and method 'OnClick'");
    target.employer_tv = Utils.castView(view, R.id.employer_tv, "field 'employer_tv'", TextView.class);
    employer_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'site_tv' and method 'OnClick'");
    target.site_tv = Utils.castView(view, R.id.site_tv, "field 'site_tv'", TextView.class);
    site_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv, "field 'member_tv' and method 'OnClick'");
    target.member_tv = Utils.castView(view, R.id.member_tv, "field 'member_tv'", TextView.class);
    member_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining twenty text views are display-only. They get no listener, and the binding
    // keeps no reference to them.
    target.jrmss_tv = Utils.findRequiredViewAsType(source, R.id.jrmss_tv, "field 'jrmss_tv'", TextView.class);
    target.jryqr_tv = Utils.findRequiredViewAsType(source, R.id.jryqr_tv, "field 'jryqr_tv'", TextView.class);
    target.jrybd_tv = Utils.findRequiredViewAsType(source, R.id.jrybd_tv, "field 'jrybd_tv'", TextView.class);
    target.jrjfs_tv = Utils.findRequiredViewAsType(source, R.id.jrjfs_tv, "field 'jrjfs_tv'", TextView.class);
    target.dts_tv = Utils.findRequiredViewAsType(source, R.id.dts_tv, "field 'dts_tv'", TextView.class);
    target.dlx_tv = Utils.findRequiredViewAsType(source, R.id.dlx_tv, "field 'dlx_tv'", TextView.class);
    target.drz_tv = Utils.findRequiredViewAsType(source, R.id.drz_tv, "field 'drz_tv'", TextView.class);
    target.jryts_tv = Utils.findRequiredViewAsType(source, R.id.jryts_tv, "field 'jryts_tv'", TextView.class);
    target.jrylx_tv = Utils.findRequiredViewAsType(source, R.id.jrylx_tv, "field 'jrylx_tv'", TextView.class);
    target.jryrz_tv = Utils.findRequiredViewAsType(source, R.id.jryrz_tv, "field 'jryrz_tv'", TextView.class);
    target.jrylz_tv = Utils.findRequiredViewAsType(source, R.id.jrylz_tv, "field 'jrylz_tv'", TextView.class);
    target.dqr_tv = Utils.findRequiredViewAsType(source, R.id.dqr_tv, "field 'dqr_tv'", TextView.class);
    target.dbd_tv = Utils.findRequiredViewAsType(source, R.id.dbd_tv, "field 'dbd_tv'", TextView.class);
    target.lslzrs_tv = Utils.findRequiredViewAsType(source, R.id.lslzrs_tv, "field 'lslzrs_tv'", TextView.class);
    target.rybdl_tv = Utils.findRequiredViewAsType(source, R.id.rybdl_tv, "field 'rybdl_tv'", TextView.class);
    target.ryjsl_tv = Utils.findRequiredViewAsType(source, R.id.ryjsl_tv, "field 'ryjsl_tv'", TextView.class);
    target.pjjfje_tv = Utils.findRequiredViewAsType(source, R.id.pjjfje_tv, "field 'pjjfje_tv'", TextView.class);
    target.ryrzl_tv = Utils.findRequiredViewAsType(source, R.id.ryrzl_tv, "field 'ryrzl_tv'", TextView.class);
    target.ryzcl_tv = Utils.findRequiredViewAsType(source, R.id.ryzcl_tv, "field 'ryzcl_tv'", TextView.class);
    target.jfzje_tv = Utils.findRequiredViewAsType(source, R.id.jfzje_tv, "field 'jfzje_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDataReportActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above trips on any later call even
    // if a reset below fails.
    this.target = null;

    target.mTitleBar = null;
    target.mBarChart = null;
    target.department_tv = null;
    target.employer_tv = null;
    target.site_tv = null;
    target.member_tv = null;
    target.jrmss_tv = null;
    target.jryqr_tv = null;
    target.jrybd_tv = null;
    target.jrjfs_tv = null;
    target.dts_tv = null;
    target.dlx_tv = null;
    target.drz_tv = null;
    target.jryts_tv = null;
    target.jrylx_tv = null;
    target.jryrz_tv = null;
    target.jrylz_tv = null;
    target.dqr_tv = null;
    target.dbd_tv = null;
    target.lslzrs_tv = null;
    target.rybdl_tv = null;
    target.ryjsl_tv = null;
    target.pjjfje_tv = null;
    target.ryrzl_tv = null;
    target.ryzcl_tv = null;
    target.jfzje_tv = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // already nulled above. Each reference is then dropped.
    department_tv.setOnClickListener(null);
    department_tv = null;
    employer_tv.setOnClickListener(null);
    employer_tv = null;
    site_tv.setOnClickListener(null);
    site_tv = null;
    member_tv.setOnClickListener(null);
    member_tv = null;
  }
}
