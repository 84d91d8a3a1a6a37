/*
 * Connects DataReportActivity's fields to its layout: a title bar, a sort list, a scroll view,
 * many statistic text views, two bar charts and two pie charts. It also routes three clickable
 * views to the activity's single OnClick. The constructor resolves every id at once and throws on
 * the first one that is missing or of the wrong type, so the layout and the fields must stay in
 * step. unbind nulls every field, removes the three listeners, and works only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class DataReportActivity_ViewBinding implements Unbinder {
  private DataReportActivity target;

  /**
   * Only choose_employee_tv is both a field and a click target. The other two are click targets
   * only and exist solely in this binding.
   */
  private View chooseEmployeeTvView;

  private View earningsTimeTvView;

  private View monthTimeTvView;

  public DataReportActivity_ViewBinding(DataReportActivity target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
    this.target = target;

    // Holds the view that serves as both a field and a click target while it is being wired.
    View view;
    // The field mTitleBar is bound to the id title_bar, not mTitleBar, so renaming either the id
    // or the field breaks the lookup.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.sort_rv = Utils.findRequiredViewAsType(source, R.id.sort_rv, "field 'sort_rv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Found once as a plain View, then cast for the field and kept untyped for the listener, so
    // one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.choose_employee_tv, "field 'choose_employee_tv' and method 'OnClick'");
    // castView throws if the view is not a TextView, and the error message names the field.
    target.choose_employee_tv = Utils.castView(view, R.id.choose_employee_tv, "field 'choose_employee_tv'", TextView.class);
    // Kept so that unbind can remove the listener after the activity's field has been nulled.
    chooseEmployeeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These statistic text views are only assigned and get no listeners.
    target.jrxdl_tv = Utils.findRequiredViewAsType(source, R.id.jrxdl_tv, "field 'jrxdl_tv'", TextView.class);
    target.jrxdje_tv = Utils.findRequiredViewAsType(source, R.id.jrxdje_tv, "field 'jrxdje_tv'", TextView.class);
    target.jrxzdd_tv = Utils.findRequiredViewAsType(source, R.id.jrxzdd_tv, "field 'jrxzdd_tv'", TextView.class);
    target.jrxzje_tv = Utils.findRequiredViewAsType(source, R.id.jrxzje_tv, "field 'jrxzje_tv'", TextView.class);
    target.dqyyqdd_tv = Utils.findRequiredViewAsType(source, R.id.dqyyqdd_tv, "field 'dqyyqdd_tv'", TextView.class);
    target.byywcdd_tv = Utils.findRequiredViewAsType(source, R.id.byywcdd_tv, "field 'byywcdd_tv'", TextView.class);
    target.dqzzdd_tv = Utils.findRequiredViewAsType(source, R.id.dqzzdd_tv, "field 'dqzzdd_tv'", TextView.class);
    target.byddze_tv = Utils.findRequiredViewAsType(source, R.id.byddze_tv, "field 'byddze_tv'", TextView.class);
    target.lzl_tv = Utils.findRequiredViewAsType(source, R.id.lzl_tv, "field 'lzl_tv'", TextView.class);
    target.yxzl_tv = Utils.findRequiredViewAsType(source, R.id.yxzl_tv, "field 'yxzl_tv'", TextView.class);
    target.fxyhs_tv = Utils.findRequiredViewAsType(source, R.id.fxyhs_tv, "field 'fxyhs_tv'", TextView.class);
    target.fxdds_tv = Utils.findRequiredViewAsType(source, R.id.fxdds_tv, "field 'fxdds_tv'", TextView.class);
    target.fxrys_tv = Utils.findRequiredViewAsType(source, R.id.fxrys_tv, "field 'fxrys_tv'", TextView.class);
    target.sxyjcl_tv = Utils.findRequiredViewAsType(source, R.id.sxyjcl_tv, "field 'sxyjcl_tv'", TextView.class);
    target.fwyjcl_tv = Utils.findRequiredViewAsType(source, R.id.fwyjcl_tv, "field 'fwyjcl_tv'", TextView.class);
    target.dxsyjcl_tv = Utils.findRequiredViewAsType(source, R.id.dxsyjcl_tv, "field 'dxsyjcl_tv'", TextView.class);
    // The chart fields use the chart library's concrete classes, so a layout element of another
    // class makes the lookup throw.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.mDevicePieChart = Utils.findRequiredViewAsType(source, R.id.mDevicePieChart, "field 'mDevicePieChart'", PieChart.class);
    target.mEarningsBarChart = Utils.findRequiredViewAsType(source, R.id.mEarningsBarChart, "field 'mEarningsBarChart'", BarChart.class);
    // These two time views have no activity field and are held only so their listeners can be
    // removed.
    earningsTimeTvView = Utils.findRequiredView(source, R.id.earnings_time_tv, "method 'OnClick'");
    earningsTimeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // All three click targets call the same OnClick, which has to tell them apart by id.
    monthTimeTvView = Utils.findRequiredView(source, R.id.month_time_tv, "method 'OnClick'");
    monthTimeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataReportActivity target = this.target;
    // After the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.sort_rv = null;
    target.scrollView = null;
    target.choose_employee_tv = null;
    target.jrxdl_tv = null;
    target.jrxdje_tv = null;
    target.jrxzdd_tv = null;
    target.jrxzje_tv = null;
    target.dqyyqdd_tv = null;
    target.byywcdd_tv = null;
    target.dqzzdd_tv = null;
    target.byddze_tv = null;
    target.lzl_tv = null;
    target.yxzl_tv = null;
    target.fxyhs_tv = null;
    target.fxdds_tv = null;
    target.fxrys_tv = null;
    target.sxyjcl_tv = null;
    target.fwyjcl_tv = null;
    target.dxsyjcl_tv = null;
    target.mBarChart = null;
    target.mPieChart = null;
    target.mDevicePieChart = null;
    target.mEarningsBarChart = null;

    // The listener is cleared through the binding's own reference, because the activity field for
    // this view has just been nulled.
    chooseEmployeeTvView.setOnClickListener(null);
    chooseEmployeeTvView = null;
    earningsTimeTvView.setOnClickListener(null);
    earningsTimeTvView = null;
    monthTimeTvView.setOnClickListener(null);
    monthTimeTvView = null;
  }
}
