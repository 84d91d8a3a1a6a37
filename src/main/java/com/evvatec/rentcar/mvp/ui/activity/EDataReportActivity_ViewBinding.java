/*
 * Wires the views and click handling of EDataReportActivity from a root view, and undoes that
 * wiring in unbind. The constructor looks up each required view by id and stores it in the
 * activity's fields. site_tv and personnel_tv also get debounced click listeners that forward to
 * OnClick, and both views are kept here so unbind can detach those listeners. unbind clears every
 * field and both listeners, and it can succeed only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EDataReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value marks the bindings as already cleared.
   */
  private EDataReportActivity target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View siteTvView;
  private View personnelTvView;

  public EDataReportActivity_ViewBinding(EDataReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EDataReportActivity_ViewBinding(final EDataReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'site_tv' and method 'OnClick'");
    target.site_tv = Utils.castView(view, R.id.site_tv, "field 'site_tv'", TextView.class);
    siteTvView = view;
    // The debounced listener drops closely repeated taps, so they do not each reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same OnClick receives clicks from both views and tells them apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_tv, "field 'personnel_tv' and method 'OnClick'");
    target.personnel_tv = Utils.castView(view, R.id.personnel_tv, "field 'personnel_tv'", TextView.class);
    personnelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.jryqe_tv = Utils.findRequiredViewAsType(source, R.id.jryqe_tv, "field 'jryqe_tv'", TextView.class);
    target.jrybd_tv = Utils.findRequiredViewAsType(source, R.id.jrybd_tv, "field 'jrybd_tv'", TextView.class);
    target.jrjfs_tv = Utils.findRequiredViewAsType(source, R.id.jrjfs_tv, "field 'jrjfs_tv'", TextView.class);
    target.dqr_tv = Utils.findRequiredViewAsType(source, R.id.dqr_tv, "field 'dqr_tv'", TextView.class);
    target.dlx_tv = Utils.findRequiredViewAsType(source, R.id.dlx_tv, "field 'dlx_tv'", TextView.class);
    target.jrylx_tv = Utils.findRequiredViewAsType(source, R.id.jrylx_tv, "field 'jrylx_tv'", TextView.class);
    target.jryrz_tv = Utils.findRequiredViewAsType(source, R.id.jryrz_tv, "field 'jryrz_tv'", TextView.class);
    target.ylz_tv = Utils.findRequiredViewAsType(source, R.id.ylz_tv, "field 'ylz_tv'", TextView.class);
    target.dbd_tv = Utils.findRequiredViewAsType(source, R.id.dbd_tv, "field 'dbd_tv'", TextView.class);
    target.drz_tv = Utils.findRequiredViewAsType(source, R.id.drz_tv, "field 'drz_tv'", TextView.class);
    target.rybdl_tv = Utils.findRequiredViewAsType(source, R.id.rybdl_tv, "field 'rybdl_tv'", TextView.class);
    target.rylcl_tv = Utils.findRequiredViewAsType(source, R.id.rylcl_tv, "field 'rylcl_tv'", TextView.class);
    target.pjjfje_tv = Utils.findRequiredViewAsType(source, R.id.pjjfje_tv, "field 'pjjfje_tv'", TextView.class);
    target.ryrzl_tv = Utils.findRequiredViewAsType(source, R.id.ryrzl_tv, "field 'ryrzl_tv'", TextView.class);
    target.ryjfl_tv = Utils.findRequiredViewAsType(source, R.id.ryjfl_tv, "field 'ryjfl_tv'", TextView.class);
    target.jfzje_tv = Utils.findRequiredViewAsType(source, R.id.jfzje_tv, "field 'jfzje_tv'", TextView.class);
    target.zzts_tv = Utils.findRequiredViewAsType(source, R.id.zzts_tv, "field 'zzts_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EDataReportActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mBarChart = null;
    target.site_tv = null;
    target.personnel_tv = null;
    target.jryqe_tv = null;
    target.jrybd_tv = null;
    target.jrjfs_tv = null;
    target.dqr_tv = null;
    target.dlx_tv = null;
    target.jrylx_tv = null;
    target.jryrz_tv = null;
    target.ylz_tv = null;
    target.dbd_tv = null;
    target.drz_tv = null;
    target.rybdl_tv = null;
    target.rylcl_tv = null;
    target.pjjfje_tv = null;
    target.ryrzl_tv = null;
    target.ryjfl_tv = null;
    target.jfzje_tv = null;
    target.zzts_tv = null;

    // Removing the listeners stops these views from holding the listener objects, which reference
    // the activity.
    siteTvView.setOnClickListener(null);
    siteTvView = null;
    personnelTvView.setOnClickListener(null);
    personnelTvView = null;
  }
}
